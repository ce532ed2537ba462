/*
 * Checks the long-press popup of a workspace app icon from start to end. Two apps are installed
 * and a deep shortcut is published through the ShortcutHost shadow of LauncherApps, then the
 * launcher is started and a notification for the mail app is handed to the notification listener
 * before the icon is pressed. The test reads the popup's item texts and notification count, taps
 * the shortcut to start it, long presses it to pin it as a workspace icon with its own database
 * row, and renames it while the launcher is paused to see the pinned icon follow.
 */
package launcher.note10.launcher.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherProvider;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutHost;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.notification.NotificationListener;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShortcutHost.class)
public class PopupTest {
    /**
     * Robolectric's application, shared by the installs, the shortcut host and the launcher.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ShortcutInfo shortcut(ComponentName activity, String id, String label) throws Exception {
        // The shortcut is built in a package context for the target activity's package, so it
        // belongs to that app.
        return new ShortcutInfo.Builder(app.createPackageContext(activity.getPackageName(), 0), id)
                .setActivity(activity).setShortLabel(label).setIntent(new Intent(Intent.ACTION_SEND)).build();
    }

    private static BubbleTextView icon(Launcher launcher, String title) {
        // Returns the first workspace view whose item title equals the text; String.valueOf turns
        // a null title into the string null instead of throwing.
        return (BubbleTextView) launcher.getWorkspace().getFirstMatch((v, info) -> title.equals(String.valueOf(info.title)));
    }

    private static PopupContainerWithArrow popup(Launcher launcher) {
        // The open popup, or null when none is open.
        return (PopupContainerWithArrow) AbstractFloatingView.getOpenView(launcher,
                AbstractFloatingView.TYPE_POPUP_CONTAINER_WITH_ARROW);
    }

    /**
     * Collects text only from direct TextView children, in child order, skipping any other view.
     */
    private static List<String> texts(ViewGroup group) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void longPressOpensTheAppsPopupWhoseShortcutStartsOrIsPinnedAndKeptUpToDate() throws Exception {
        ComponentName mail = TestApps.install(app, "com.example.mail", "Mail");
        TestApps.install(app, "com.example.maps", "Maps");
        ShortcutHost host = Shadow.extract(app.getSystemService(LauncherApps.class));
        // The shortcut is published before the launcher is built.
        host.publish(shortcut(mail, "compose", "Compose"));
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        Launcher launcher = controller.get();
        TestApps.settle();
        Notification n = new Notification.Builder(app, "chat").setContentTitle("Anna").setContentText("Hi").build();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(
                new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0, n, Process.myUserHandle(), null, 0L));
        // The notification is added as active before onListenerConnected, so it is already present
        // when the listener connects.
        listener.onListenerConnected();

        assertTrue(icon(launcher, "Mail").performLongClick());
        PopupContainerWithArrow popup = popup(launcher);
        // The shortcut comes first, ahead of the system items.
        assertEquals(Arrays.asList("Compose", "App info", "Uninstall", "Edit", "Create folder"),
                texts(popup.findViewById(R.id.popup_items)));
        // One notification gives a count of 1, and its title and text are shown joined by a
        // newline.
        assertEquals("1", ((TextView) popup.findViewById(R.id.popup_notification_count)).getText().toString());
        assertTrue(texts(popup.findViewById(R.id.popup_notifications)).contains("Anna\nHi"));

        // A tap starts the shortcut through LauncherApps and closes the popup.
        ((ViewGroup) popup.findViewById(R.id.popup_items)).getChildAt(0).performClick();
        // started holds the package and the shortcut id joined by a slash.
        assertEquals("com.example.mail/compose", ShortcutHost.started);
        assertNull(popup(launcher));

        // A long press pins it on the workspace, saved as an app shortcut.
        icon(launcher, "Mail").performLongClick();
        ((ViewGroup) popup(launcher).findViewById(R.id.popup_items)).getChildAt(0).performLongClick();
        TestApps.settle();
        assertTrue(ShortcutHost.pinned.contains("com.example.mail/compose"));
        // The pinned icon is a deep shortcut item, and exactly one favorites row has its title and
        // that type.
        assertEquals(ItemInfo.ITEM_TYPE_DEEP_SHORTCUT, ((ItemInfo) icon(launcher, "Compose").getTag()).itemType);
        try (Cursor c = LauncherProvider.getInstance(app).getReadableDatabase().query(LauncherProvider.TABLE_FAVORITES,
                null, "title='Compose' AND itemType=" + ItemInfo.ITEM_TYPE_DEEP_SHORTCUT, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }

        // The app renames it while the launcher is away: the pinned icon follows on its return (Launcher$51).
        controller.pause();
        host.publish(shortcut(mail, "compose", "Write"));
        TestApps.settle();
        // The rename is published while paused; only after resume is the icon looked up by its new
        // title.
        controller.resume();
        assertEquals("Write", icon(launcher, "Write").getText().toString());
    }
}
