/*
 * Checks notification badges and their settings screen. The first test posts and removes
 * notifications through the listener service directly. Icons on the home screen and in the drawer
 * show the count only for apps in the picked list. The second test opens the badge screen from
 * settings as a prime user. Turning on the master switch without notification access opens the
 * access guide and leaves the switch off. Once access is granted and the screen resumes, the
 * master preference is set, and tapping an app row saves or clears it in the picked list.
 */
package launcher.note10.launcher.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.badge.badgesetting.NotificationBadgeActivity;
import launcher.note10.launcher.guidepage.GuideEnableNotificationAccessActivity;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static StatusBarNotification notification(String pkg, int id) {
        // Only the package and id vary between notifications. The channel and content are fixed.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").build();
        // Built from the package, id, a null tag and the current user. The removal calls below
        // rebuild the same values for the notifications they clear.
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0L);
    }

    /** The workspace or dock icon of the package. */
    private static BubbleTextView workspaceIcon(Launcher launcher, String pkg) {
        // Skips items without a target component, so shortcuts of other kinds cannot cause a null
        // dereference. Returns null when no item matches.
        View view = launcher.getWorkspace().getFirstMatch((v, info) -> info.getTargetComponent() != null
                && pkg.equals(info.getTargetComponent().getPackageName()));
        return (BubbleTextView) view;
    }

    private static BubbleTextView drawerIcon(Launcher launcher, String pkg) {
        // Clicks the handle on every call, so each lookup goes through opening the drawer again.
        launcher.findViewById(R.id.all_apps_handle).performClick();
        TestApps.settle();
        CellLayout page = (CellLayout) launcher.getAppsView().mAppsCustomizePagedView.getPageAt(0);
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            View icon = page.getShortcutsAndWidgets().getChildAt(i);
            // Expects every icon on the first drawer page to carry a tag with a target component.
            // Returns null when no icon there belongs to the package.
            if (pkg.equals(((ItemInfo) icon.getTag()).getTargetComponent().getPackageName())) {
                return (BubbleTextView) icon;
            }
        }
        return null;
    }

    @Test
    public void aNotificationBadgesTheIconsOfAPickedAppUntilItIsCleared() {
        TestApps.install(app, "com.example.mail", "Mail");
        TestApps.install(app, "com.example.maps", "Maps");
        // The master switch is on, and the picked apps are stored as package names, each followed
        // by a semicolon.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_badge_switch_master_button_state", true)
                .putString("pref_show_badge_app", "com.example.mail;").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // The service is created by Robolectric and called directly, not bound by the system.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

        listener.onNotificationPosted(notification("com.example.mail", 1));
        listener.onNotificationPosted(notification("com.example.mail", 2));
        listener.onNotificationPosted(notification("com.example.maps", 1));
        // Two notifications for Mail give a count of 2 on both its home icon and its drawer icon.
        assertEquals(2, workspaceIcon(launcher, "com.example.mail").getBadgeCount());
        assertEquals(2, drawerIcon(launcher, "com.example.mail").getBadgeCount());
        // Maps is not among the apps picked for badges.
        assertEquals(0, workspaceIcon(launcher, "com.example.maps").getBadgeCount());

        listener.onNotificationRemoved(notification("com.example.mail", 1));
        listener.onNotificationRemoved(notification("com.example.mail", 2));
        // Removing both notifications brings the count back to 0 in both places.
        assertEquals(0, workspaceIcon(launcher, "com.example.mail").getBadgeCount());
        assertEquals(0, drawerIcon(launcher, "com.example.mail").getBadgeCount());
    }

    private static RecyclerView laidOut(NotificationBadgeActivity badges) {
        // Runs pending main-thread work, then measures and lays out the list at 1080 by 4000. This
        // makes the RecyclerView bind its rows, so getChildAt can find them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = badges.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void theMasterSwitchAsksForNotificationAccessAndAnAppSwitchIsSaved() {
        TestApps.install(app, "com.example.mail", "Mail");
        // The badge screen is a prime feature: the settings' entry offers the upgrade to the others.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true).commit();
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference("counter").performClick();
        // Starts the badge screen with the intent that the settings entry launched.
        ActivityController<NotificationBadgeActivity> controller = Robolectric.buildActivity(
                NotificationBadgeActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        NotificationBadgeActivity badges = controller.get();

        // The first row of the list holds the master switch.
        SwitchCompat master = laidOut(badges).getChildAt(0).findViewById(R.id.checkbox);
        master.performClick();
        // No access yet: the guide opens over the listener settings, and the switch stays off.
        Intent guide = shadowOf(badges).getNextStartedActivity();
        assertEquals(GuideEnableNotificationAccessActivity.class.getName(), guide.getComponent().getClassName());
        // The guide activity is also set up with the intent it was started with.
        Robolectric.buildActivity(GuideEnableNotificationAccessActivity.class, guide).setup();
        assertFalse(master.isChecked());

        // Listing the launcher's listener in the secure setting makes notification access count as
        // granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        // Pausing and resuming makes the screen check access again.
        controller.pause().resume();
        RecyclerView list = laidOut(badges);
        // With access granted, the resume saves the master switch as on.
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_badge_switch_master_button_state", false));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_app);
            if (label != null && "Mail".equals(label.getText().toString())) {
                // Tapping a row toggles that app's place in the picked list.
                list.getChildAt(i).performClick();
            }
        }
        // One picked app is saved as its package name followed by a semicolon.
        assertEquals("com.example.mail;", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_show_badge_app", null));
        // Unpicking the only picked app is saved as well.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_app);
            if (label != null && "Mail".equals(label.getText().toString())) {
                // A second tap on the same row unpicks Mail.
                list.getChildAt(i).performClick();
            }
        }
        // An empty list is saved as an empty string, not removed.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_show_badge_app", null));
    }
}
