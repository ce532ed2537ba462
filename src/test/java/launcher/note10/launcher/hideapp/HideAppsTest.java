/*
 * Checks the hidden apps feature end to end. Apps picked in the chooser leave both the home screen
 * and the drawer until they are picked again. A private folder request lists its own apps, and the
 * security settings reach the hidden apps behind the unlock pattern. setUp gives each test a
 * launcher with five installed apps. shown renders what the launcher displays as one string, and
 * choose walks the edit button, ChoseAppsActivity and its result back into the hidden apps screen,
 * then settles so the launcher can reload.
 */
package launcher.note10.launcher.hideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so a test can recreate the launcher and reach the new instance
     * through get().
     */
    private ActivityController<Launcher> home;

    @Before
    public void setUp() {
        for (String name : new String[]{"Camera", "Clock", "Mail", "Music", "Notes"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        settle();
    }

    /**
     * Runs TestApps.settle, then moves the main looper two seconds of fake time ahead so delayed
     * launcher work also runs.
     */
    private static void settle() {
        TestApps.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The labels on the desktop and the dock, then "|", then the drawer's. */
    private String shown() {
        // Desktop and dock labels each end with a space, and drawer labels, read page by page from
        // the apps view's CellLayouts, each start with one, so callers collapse repeated spaces
        // before comparing; every drawer child is cast to BubbleTextView, while home children of
        // other types are skipped.
        StringBuilder s = new StringBuilder();
        for (ShortcutAndWidgetContainer c : home.get().mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    s.append(((BubbleTextView) c.getChildAt(i)).getText()).append(' ');
                }
            }
        }
        s.append('|');
        ArrayList<AppInfo> drawer = new ArrayList<>();
        for (int p = 0; p < home.get().getAppsView().mAppsCustomizePagedView.getPageCount(); p++) {
            ShortcutAndWidgetContainer c = ((launcher.note10.launcher.CellLayout) home.get().getAppsView()
                    .mAppsCustomizePagedView.getPageAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                s.append(' ').append(((BubbleTextView) c.getChildAt(i)).getText());
            }
        }
        return s.toString();
    }

    /** Taps the edit button, toggles the labelled apps in the chooser and returns its result. */
    private void choose(HideAppsShowActivity screen, String... labels) {
        screen.findViewById(R.id.hide_app_edit_button).performClick();
        // The edit button starts the chooser for a result; that intent is both the chooser's input
        // and the key that receiveResult matches below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, pick).setup().get();
        RecyclerView list = chooser.findViewById(R.id.chose_apps_list);
        for (String label : labels) {
            // Searches only the rows the RecyclerView has laid out and clicks any whose title
            // matches, so a label chosen again in a later call is toggled back.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (((TextView) row.findViewById(R.id.app_choose_title)).getText().toString().equals(label)) {
                    row.performClick();
                }
            }
            // Idles after each label so the click's posted updates land before the next search.
            shadowOf(Looper.getMainLooper()).idle();
        }
        chooser.findViewById(R.id.chose_apps_done).performClick();
        // Hands the chooser's result code and intent back to the hidden apps screen as its
        // activity result.
        shadowOf(screen).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle();
    }

    @Test
    public void chosenAppsLeaveHomeAndDrawerUntilUnhidden() {
        HideAppsShowActivity.startActivity(home.get());
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        HideAppsShowActivity screen = Robolectric.buildActivity(HideAppsShowActivity.class, open).setup().get();
        // With nothing hidden yet, the empty tip is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_app_tip).getVisibility());

        choose(screen, "Mail", "Notes");
        // Mail and Notes are gone from both halves, which leaves three labels on each side of the
        // bar once spaces are collapsed.
        assertEquals("Camera Clock Music | Camera Clock Music", shown().replaceAll(" +", " ").trim());
        // The hidden apps grid now holds the two picked apps.
        assertEquals(2, ((SimpleHideAppsView) screen.findViewById(R.id.hide_app_viewgroup)).mShowApps.size());

        // A fresh launcher instance still leaves Mail out, so the hidden set outlives the
        // activity.
        home.recreate();
        settle();
        assertFalse(shown().contains("Mail"));

        // Choosing Notes again unhides only Notes; Mail stays hidden.
        choose(screen, "Notes");
        String now = shown();
        assertFalse(now.contains("Mail"));
        assertTrue(now.split("\\|")[0].contains("Notes"));
        assertTrue(now.split("\\|")[1].contains("Notes"));
    }

    @Test
    public void privateFolderListsItsAppsWithoutTheNotifyButton() {
        // Private folder apps are stored as package/class entries, each ending in ';'; here the
        // only entry is Clock.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(
                "pref_common_enable_private_folder_apps", "com.example.clock/com.example.clock.Main;").commit();
        HideAppsShowActivity screen = Robolectric.buildActivity(HideAppsShowActivity.class,
                new Intent(app, HideAppsShowActivity.class).putExtra("extra_request_code", 1002)).setup().get();
        assertEquals(app.getString(R.string.editmode_private_folder_title),
                ((TextView) screen.findViewById(R.id.hide_apps_show_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.hide_app_notify_button).getVisibility());
        SimpleHideAppsView grid = screen.findViewById(R.id.hide_app_viewgroup);
        assertEquals("Clock", ((BubbleTextView) grid.getChildAt(0)).getText().toString());
        grid.getChildAt(0).performClick();
        assertEquals("com.example.clock", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theSecuritySettingsOpenTheHiddenAppsBehindThePattern() {
        // With a pattern stored, the security entry asks for it first.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_common_change_unlock_pattern", "1236").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference("pref_common_security_and_privacy").performClick();
        Intent unlock = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());

        shadowOf(settings).receiveResult(unlock, Activity.RESULT_OK, null);
        // Runs the fragment change triggered by the unlock result, so the next findFragmentById
        // returns the screen holding pref_hide_app.
        settings.getSupportFragmentManager().executePendingTransactions();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference("pref_hide_app").performClick();
        Intent hidden = shadowOf(settings).getNextStartedActivity();
        // Skips any other activities the settings started until it reaches the hidden apps screen.
        while (!HideAppsShowActivity.class.getName().equals(hidden.getComponent().getClassName())) {
            hidden = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(1001, hidden.getIntExtra("extra_request_code", 0));
    }
}
