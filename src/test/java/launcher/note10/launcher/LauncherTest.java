package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static ArrayList<String> labels(Launcher launcher) {
        ArrayList<String> labels = new ArrayList<>();
        for (ShortcutAndWidgetContainer c : launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView) {
                    labels.add(((BubbleTextView) v).getText().toString());
                }
            }
        }
        return labels;
    }

    @Test
    public void homeIntentShowsInstalledAppsOnWorkspaceAndDock() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Mail", "Camera", "Browser", "Clock", "Music", "Notes"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();
        Launcher launcher = controller.get();
        ArrayList<String> labels = labels(launcher);
        assertEquals(6, labels.size());
        assertEquals(4, launcher.mHotseat.getShortcutsAndWidgets().getChildCount());
        assertTrue(labels.contains("Mail"));
    }
}
