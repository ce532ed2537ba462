/*
 * Checks how the launcher's model places and drops items. start() installs the named apps, builds
 * the home activity and settles. savedRows counts the rows in the provider's favorites table, so
 * the tests can compare what was saved with what is shown.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<Launcher> start(String... names) {
        for (String name : names) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        return controller;
    }

    /**
     * Counts saved items straight from the database, apart from any views.
     */
    private long savedRows() {
        return DatabaseUtils.queryNumEntries(LauncherProvider.getInstance(app).getReadableDatabase(),
                LauncherProvider.TABLE_FAVORITES);
    }

    @Test
    public void anAppInstalledWhenEveryPageIsFullGetsANewPage() {
        // One row of two cells a page, and a dock of two.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ui_desktop_grid_layout", "1x2").commit();
        Launcher launcher = start("A", "B", "C", "D").get();
        // With A to D, two apps fill the dock and two fill page 0's only row, so there is one page
        // and every cell is taken.
        assertEquals(1, launcher.mWorkspace.getPageCount());

        TestApps.install(app, "com.example.e", "E");
        // The package-added broadcast, not the install alone, makes the launcher add E; it lands
        // on a new page 1 as that page's only item.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.e")));
        TestApps.settle();

        assertEquals(2, launcher.mWorkspace.getPageCount());
        assertEquals(1, launcher.mWorkspace.getScreenWithId(1).getShortcutsAndWidgets().getChildCount());
    }

    @Test
    public void itemsOfAnAppRemovedWhileTheLauncherWasAwayAreDroppedOnLoad() {
        ActivityController<Launcher> controller = start("A", "B", "C", "D", "E");
        // Five rows: four dock items and E on page 0.
        assertEquals(5, savedRows());
        controller.pause().stop();
        // E is removed while the launcher is stopped and no removal broadcast is sent, so only the
        // reload on recreate can drop its item.
        TestApps.uninstall(app, "com.example.e");

        controller.recreate();
        TestApps.settle();

        assertEquals(4, savedRows());
        // E was the only app on the desktop; the dock keeps A to D.
        assertEquals(0, controller.get().mWorkspace.getScreenWithId(0).getShortcutsAndWidgets().getChildCount());
    }
}
