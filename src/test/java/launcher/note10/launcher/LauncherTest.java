/*
 * Covers the launcher's basic home behaviour with six installed apps. It checks what the launcher
 * shows on the dock and the desktop, what a tap starts, how package broadcasts for installs and
 * removals change the icons, and that a recreated activity keeps an item's id and cell. setUp
 * installs the apps and builds the home activity before each test. The helpers collect the icons
 * from the workspace containers and find them by their shown label.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Application app;
    private ActivityController<Launcher> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Mail", "Camera", "Browser", "Clock", "Music", "Notes"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        controller = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();
    }

    /**
     * Walks every container returned for true, which the count of six in the first test shows
     * includes the dock. Only BubbleTextView children are kept.
     */
    private ArrayList<View> icons() {
        ArrayList<View> icons = new ArrayList<>();
        for (ShortcutAndWidgetContainer c : controller.get().mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    icons.add(c.getChildAt(i));
                }
            }
        }
        return icons;
    }

    private ArrayList<String> labels() {
        ArrayList<String> labels = new ArrayList<>();
        for (View v : icons()) {
            labels.add(((BubbleTextView) v).getText().toString());
        }
        return labels;
    }

    /**
     * Returns the first icon with exactly this label, or null when no icon shows it.
     */
    private View icon(String label) {
        for (View v : icons()) {
            if (((BubbleTextView) v).getText().toString().equals(label)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Sends the package broadcast for pkg with a package: URI, then settles so callers read the
     * updated icons.
     */
    private void broadcast(String action, String pkg) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        TestApps.settle();
    }

    @Test
    public void homeShowsInstalledAppsOnWorkspaceAndDock() {
        ArrayList<String> labels = labels();
        assertEquals(6, labels.size());
        // The dock takes the first apps by name, the desktop the rest.
        assertEquals(4, controller.get().mHotseat.getShortcutsAndWidgets().getChildCount());
        // Sorted by name the apps are Browser, Camera, Clock, Mail, Music, Notes, so the first
        // four, Browser included, go to the dock and Music and Notes go to the desktop.
        assertEquals(ItemInfo.CONTAINER_HOTSEAT, ((ItemInfo) icon("Browser").getTag()).container);
        assertEquals(ItemInfo.CONTAINER_DESKTOP, ((ItemInfo) icon("Notes").getTag()).container);
    }

    @Test
    public void tappingAnIconStartsTheAppsLaunchIntent() {
        icon("Mail").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The start is read from the application's record; its component must be
        // com.example.mail/com.example.mail.Main.
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"), started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void appsInstalledOrRemovedWhileRunningComeAndGo() {
        TestApps.install(app, "com.example.radio", "Radio");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.radio");
        assertTrue(labels().contains("Radio"));

        TestApps.uninstall(app, "com.example.mail");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.mail");
        assertFalse(labels().contains("Mail"));
        // Radio came in and Mail went, so the total is back to six.
        assertEquals(6, labels().size());
    }

    @Test
    public void workspaceIsKeptWhenTheActivityIsRecreated() {
        TestApps.install(app, "com.example.radio", "Radio");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.radio");
        // The item's id and cell are captured before recreation, to compare with the item loaded
        // afterwards.
        ItemInfo before = (ItemInfo) icon("Radio").getTag();

        controller.recreate();
        TestApps.settle();

        ItemInfo after = (ItemInfo) icon("Radio").getTag();
        assertEquals(before.id, after.id);
        assertEquals(before.cellX, after.cellX);
        assertEquals(before.cellY, after.cellY);
        // Seven: the six from setUp plus Radio, with none duplicated by the reload.
        assertEquals(7, labels().size());
    }
}
