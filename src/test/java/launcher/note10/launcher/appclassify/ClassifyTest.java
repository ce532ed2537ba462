/*
 * Installs apps of known and unknown categories, starts the launcher, runs the app classification
 * and checks which folder each app ends up in. The check is repeated after the activity is
 * recreated. home reads every workspace container into a sorted map from folder title to its apps,
 * with loose apps under "". The map must match before and after recreation, which shows the
 * folders were saved and loaded again. AsyncTasks are made to run inline, so classification needs
 * no waiting on other threads.
 */
package launcher.note10.launcher.appclassify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.TreeMap;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.folder.FolderIcon;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() {
        TestApps.settle();
        // Advances the main looper by 1 s, so delayed posts from the load or the classification
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each folder's title with its apps, and the apps outside folders under "". */
    private static TreeMap<String, String> home(Launcher launcher) {
        // A TreeMap sorts its keys, so the equality check does not depend on the order in which
        // items were visited.
        TreeMap<String, String> items = new TreeMap<>();
        for (ShortcutAndWidgetContainer c : launcher.mWorkspace.getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof FolderIcon) {
                    FolderInfo folder = (FolderInfo) v.getTag();
                    StringBuilder apps = new StringBuilder();
                    for (ShortcutInfo item : folder.contents) {
                        apps.append(item.title).append(' ');
                    }
                    // The apps are joined in the folder's contents order, so Facebook before
                    // Instagram is part of what is checked. Two folders with the same title would
                    // overwrite each other here.
                    items.put(folder.title.toString(), apps.toString().trim());
                } else if (v instanceof BubbleTextView) {
                    // Loose icons are joined with spaces under the key "" in the order they are
                    // visited.
                    items.merge("", ((BubbleTextView) v).getText().toString(), (a, b) -> a + " " + b);
                }
            }
        }
        return items;
    }

    @Test
    public void appsOfKnownCategoriesGoIntoFoldersFromTheDatabase() {
        TestApps.install(app, "com.whatsapp", "WhatsApp");
        TestApps.install(app, "com.facebook.katana", "Facebook");
        TestApps.install(app, "com.instagram.android", "Instagram");
        TestApps.install(app, "com.spotify.music", "Spotify");
        TestApps.install(app, "com.example.notes", "Notes");
        // Not in the database: its name files it under Photography.
        TestApps.install(app, "com.example.lab", "Photo Lab");
        // Every AsyncTask now runs at once on the calling thread, so the classification is done
        // when settle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        settle();
        // Started only after the first load has settled, so it works on the placed items.
        controller.get().startClassifyApps();
        settle();
        TreeMap<String, String> expected = new TreeMap<>();
        // Notes matches no category and stays outside any folder.
        expected.put("", "Notes");
        expected.put("Communication", "WhatsApp");
        expected.put("Music & Audio", "Spotify");
        expected.put("Photography", "Photo Lab");
        expected.put("Social", "Facebook Instagram");
        assertEquals(expected, home(controller.get()));

        // Recreate builds a new activity from saved state, which shows the folders come back from
        // storage and not from memory.
        controller.recreate();
        settle();
        assertEquals(expected, home(controller.get()));
    }
}
