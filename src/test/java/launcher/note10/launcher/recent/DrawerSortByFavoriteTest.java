/*
 * Robolectric test of the launch counter behind the drawer's favourite sort. It clicks home-screen
 * icons of three installed apps, then reads the counts straight from the sort_favorite.db SQLite
 * file. It also reads the order through getRecentsFavoriteList. That list is expected to put
 * components latest first, with a launch not yet written ahead of the stored ones, and a positive
 * limit trims it.
 */
package launcher.note10.launcher.recent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;

@RunWith(RobolectricTestRunner.class)
public class DrawerSortByFavoriteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks the containers the workspace returns for true and clicks the first icon whose text
     * equals the label. It throws if no icon matches.
     */
    private static void tap(Launcher launcher, String label) {
        for (ShortcutAndWidgetContainer c : launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && ((BubbleTextView) v).getText().toString().equals(label)) {
                    v.performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError(label + " is not on the home screen");
    }

    private int count(String pkg) {
        // Opens the file read-only on each call and closes it afterwards, so the count reflects
        // what is on disk and not what the manager still buffers.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sort_favorite.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select count from favorite where package = ?", new String[]{pkg})) {
            // A package with no row counts as 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            db.close();
        }
    }

    @Test
    public void launchesFromHomeAreCountedAndListedLatestFirst() {
        for (String name : new String[]{"Mail", "Camera", "Clock"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        // The fourth launch writes the buffered ones on a background task, run here at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        for (String label : new String[]{"Mail", "Clock", "Mail", "Camera"}) {
            tap(launcher, label);
        }
        // Four taps: Mail twice, Clock once and Camera once. Camera is the fourth launch, whose
        // write runs inline under the executor override.
        assertEquals(2, count("com.example.mail"));
        assertEquals(1, count("com.example.clock"));
        // -1 applies no limit. The order follows each app's last launch: Camera (fourth tap), then
        // Mail (third), then Clock (second).
        assertEquals(Arrays.asList("com.example.camera/com.example.camera.Main",
                "com.example.mail/com.example.mail.Main", "com.example.clock/com.example.clock.Main"),
                DrawerSortByFavoriteManager.getInstance(app).getRecentsFavoriteList(-1));
        // A launch still in the buffer comes first; the limit cuts the list.
        tap(launcher, "Clock");
        // Clock, tapped fifth, moves to the front while the others keep their order, so a limit of
        // 2 leaves Clock and Camera.
        assertEquals(Arrays.asList("com.example.clock/com.example.clock.Main",
                "com.example.camera/com.example.camera.Main"),
                DrawerSortByFavoriteManager.getInstance(app).getRecentsFavoriteList(2));
    }
}
