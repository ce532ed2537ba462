/*
 * Exercises the online theme store under Robolectric. It covers the list, the download screen, the
 * two-click download-then-apply flow, a locked theme, likes and sorting, a failed download, and
 * unzipping through ThemeAsyncTask. setUp clears the Sky Lady folder, opens ThemeTabActivity and
 * waits until the list shows Golden. Each test then finds themes by their visible names on the
 * tab's decor view. open() turns a tile tap into a ThemeDownloadActivity by building that activity
 * from the intent the tap started. The zip tests write small archives into the shared theme folder
 * and check which files appear.
 */
package com.welrovan.theme.store;

import static launcher.note10.launcher.theme.ThemeTests.findText;
import static launcher.note10.launcher.theme.ThemeTests.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.ThemeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import unnamed.FileDeleter;
import unnamed.ThemeAsyncTask;

/** The theme store's online list, download, install and apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tab's decor view: the root that findText searches for theme names and the sort label.
     */
    private View store;
    private ThemeTabActivity tab;

    @Before
    public void setUp() throws Exception {
        // Runs before the tab is built, so the list loaded during setup is already affected by it.
        ContentRouting.install();
        // The theme folder outlives a test: no theme is on the device at the start of one.
        FileDeleter.deleteDirectory(new File(FileDeleter.themeDir, "Sky Lady").getPath());
        // Every test starts from this tab. Because setUp polls for Golden, the list is already
        // filled when a test body runs.
        tab = Robolectric.buildActivity(ThemeTabActivity.class).setup().get();
        store = tab.getWindow().getDecorView();
        poll(() -> findText(store, "Golden") != null);
    }

    private ThemeDownloadActivity open(String name) {
        ((View) findText(store, name).getParent()).findViewById(R.id.image_view).performClick();
        // The tap only records an intent under Robolectric. The download screen is built from that
        // recorded intent by hand.
        Intent intent = shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void aThemeDownloadsUnzipsAndIsApplied() throws Exception {
        // An app is installed and a home launcher is started before the theme is applied. Only the
        // wallpaper and the stored theme package are checked afterwards.
        TestApps.install(app, "com.example.mail", "Mail");
        Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        ThemeDownloadActivity theme = open("Sky Lady");
        // The first click on the button starts the download.
        theme.downloadButton.performClick();
        // The download finishes in the background, so the test polls until the button's state
        // reaches 2. The file check below runs only after that point.
        poll(() -> theme.downloadButton.state == 2);
        File wallpaper = new File(FileDeleter.themeDir, "Sky Lady/wallpaper.jpg");
        assertEquals(true, wallpaper.isFile());

        // The same button, clicked again after the download, applies the theme.
        theme.downloadButton.performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Applying ends with the download screen finishing and a system wallpaper being set, and
        // the poll waits for both.
        poll(() -> theme.isFinishing() && shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The stored package name is the fixed prefix followed by the theme's display name. For
        // example, Sky Lady gives com.welrovan.theme.Sky Lady, space included.
        assertEquals("com.welrovan.theme.Sky Lady", ThemeUtil.getThemePackageName(app));
    }

    @Test
    public void aPrimeThemeStaysLocked() throws Exception {
        ThemeDownloadActivity theme = open("Golden");
        // A locked theme shows the unlock text on its button instead of a download label.
        assertEquals(app.getString(R.string.theme_unlock_download), theme.downloadButton.getText().toString());
        theme.downloadButton.performClick();
        // settle lets any pending work run, so the state and folder checks below would catch a
        // download that started late.
        TestApps.settle();
        assertEquals(0, theme.downloadButton.state);
        assertFalse(new File(FileDeleter.themeDir, "Golden").exists());
    }

    @Test
    public void aLikeIsKeptPerThemeAndTheSortReordersTheList() throws Exception {
        View skyLady = (View) findText(store, "Sky Lady").getParent();
        // Tapping the heart on the list tile changes the count shown on that same tile.
        skyLady.findViewById(R.id.theme_like).performClick();
        assertEquals("81", ((TextView) skyLady.findViewById(R.id.theme_like_num)).getText().toString());
        // A download screen opened after the tap shows the same 81, so the count is kept per theme
        // and carried to the detail screen.
        assertEquals("81", open("Sky Lady").likeNumText.getText().toString());

        RecyclerView grid = tab.latestView.findViewById(R.id.grid_view);
        // Before sorting, Ocean is at the top.
        assertEquals("Ocean", firstTheme(grid));
        findText(store, app.getString(R.string.theme_sort)).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the sort dialog reorders the list so that Golden comes first, and the poll
        // waits until the grid shows that.
        sort.getListView().performItemClick(null, 1, 1);
        poll(() -> "Golden".equals(firstTheme(grid)));
    }

    private static String firstTheme(RecyclerView grid) {
        // The grid has no children until it is measured and laid out. An exact 1080 by 1920 size
        // makes it place rows, so getChildAt(0) is the top tile rather than null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(0).findViewById(R.id.theme_name)).getText().toString();
    }

    @Test
    public void aFailedDownloadSaysSoAndAZipCannotWriteOutsideItsThemeFolder() throws Exception {
        ThemeDownloadActivity theme = open("Sky Lady");
        // Pointing the theme at a zip that the server does not have makes the download fail.
        theme.themeData.downloadUrl = "https://themes.example/constellation_theme/Missing.zip";
        theme.downloadButton.performClick();
        // The network_error toast comes from the background download, so the test polls for it.
        // State 0 afterwards shows the button was reset.
        poll(() -> app.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, theme.downloadButton.state);

        // A zip whose entry climbs out of the theme folder: that entry is skipped, the rest is unzipped.
        File zip = new File(FileDeleter.themeDir, "Sly.zip");
        // Each entry holds three bytes. The escaping entry is written first, so by the time
        // wallpaper.jpg exists, the first entry has already been handled.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"../escaped.txt", "wallpaper.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        // The task is driven directly with mode 3: owner is the screen, payload is the target
        // folder and extra is the zip to unpack.
        ThemeAsyncTask install = new ThemeAsyncTask(3);
        install.owner = theme;
        install.payload = new File(FileDeleter.themeDir, "Sly");
        install.extra = zip;
        install.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        poll(() -> new File(FileDeleter.themeDir, "Sly/wallpaper.jpg").isFile());
        // The entry ../escaped.txt under the Sly folder would resolve to escaped.txt directly in
        // the theme folder. The absence of that file is what this check proves.
        assertFalse(new File(FileDeleter.themeDir, "escaped.txt").exists());
    }

    @Test
    public void aThemeZipWithFoldersIsUnzippedWhole() throws Exception {
        // The theme folder outlives a test, so Deep is removed first and the poll cannot pass on a
        // file left from an earlier run.
        FileDeleter.deleteDirectory(new File(FileDeleter.themeDir, "Deep").getPath());
        File zip = new File(FileDeleter.themeDir, "Deep.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The archive holds no separate entry for the icons folder, so the unzip must create
            // the parent directory itself.
            out.putNextEntry(new ZipEntry("icons/mail.png"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        ThemeAsyncTask install = new ThemeAsyncTask(3);
        // A download screen is opened only to give the task an owner.
        install.owner = open("Sky Lady");
        install.payload = new File(FileDeleter.themeDir, "Deep");
        install.extra = zip;
        install.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The nested path appears only if the folder part of the entry name was kept.
        poll(() -> new File(FileDeleter.themeDir, "Deep/icons/mail.png").isFile());
    }
}
