/*
 * Tests how wallpapers get picked and set. The routes are edit mode's button to the store, a
 * gallery photo through the crop screen, an online wallpaper, wallpapers copied from theme-pack
 * apps, and a picture that cannot be loaded. The static helpers are shared across the tests.
 * waitFor polls a condition while idling the main looper. picture writes a blank PNG of a given
 * size. openCropper builds the set screen and waits for its source bitmap. setAs taps the set
 * button and an option, then waits for the result toast. The store's tab host cannot run its pages
 * here, so each page activity is built on its own, and the intents they start are fed to the next
 * screen by hand.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import unnamed.FileDeleter;
import unnamed.ScreenMetrics;
import unnamed.ThemeData;

/** Edit mode's wallpaper button, the store's wallpaper pages and the crop and set screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tries up to 200 times, sleeping 50 ms and then running queued main-thread work each time,
     * which gives about ten seconds. The final assertTrue fails the test if the condition never
     * held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Always writes to the same photo.png in the cache dir, so each call overwrites the previous
     * picture. The bitmap is fully transparent and only its size matters.
     */
    public static Uri picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static WallpaperCropperActivity openCropper(Intent intent) throws InterruptedException {
        // WallpaperSetActivity is built but held as a WallpaperCropperActivity, so the set screen
        // is a kind of crop screen.
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        // The source picture loads in the background, and the crop screen cannot be driven until
        // sourceBitmap is filled.
        waitFor(() -> cropper.sourceBitmap != null);
        return cropper;
    }

    /** Picks home, lock or both (item) in the set button's dialog and waits for the result. */
    public static void setAs(WallpaperCropperActivity cropper, int item) throws InterruptedException {
        // Clearing toasts first makes the wait below see only the toast from this set, not an
        // earlier one such as the resolution toast.
        ShadowToast.reset();
        cropper.findViewById(R.id.set_wallpaper).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view at that position is passed along with the index. The rows are those of the
        // dialog opened by the click above.
        options.performItemClick(options.getChildAt(item), item, item);
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void editModeWallpaperButtonReachesTheStoreAndAGalleryPictureIsCroppedAndSet() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        // A long press on the first screen brings up edit mode, where the wallpaper button lives.
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        // The store is opened on its wallpaper tab, chosen by the extra_tab string.
        assertEquals(KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("WALLPAPER", store.getStringExtra("extra_tab"));

        // The store runs its pages in a LocalActivityManager, which Robolectric cannot run: its pages open alone.
        // The "mine" page: its first tile opens the photo picker, whose pick opens the crop screen.
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        GridView tiles = mine.wallpaperView.gridView;
        // Tile 0 on the mine page is the one that asks for a photo.
        tiles.performItemClick(null, 0, 0);
        Intent asked = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", asked.getAction());
        Uri photo = picture(900, 300);
        // Returning the photo as the picker's result makes the page start the crop screen with
        // that same uri.
        shadowOf(mine).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(mine).getNextStartedActivity();
        assertEquals(photo, crop.getData());

        WallpaperCropperActivity cropper = openCropper(crop);
        int width = ScreenMetrics.width;
        int height = ScreenMetrics.height;
        cropper.findViewById(R.id.wallpaper_resolution).performClick();
        // The resolution keeps the picture's 300 pixel height and scales the width to the screen's
        // aspect ratio with integer division. On a 1080 by 1920 screen, that gives 300 * 1080 /
        // 1920 = 168.
        assertEquals("Wallpaper resolution: " + 300 * width / height + " x 300", ShadowToast.getTextOfLatestToast());
        cropper.<android.widget.RadioGroup>findViewById(R.id.crop_type).check(R.id.scroll_type);
        // Scroll mode doubles the width before dividing. On a 1080 by 1920 screen, the preview
        // would be 300 * 2 * 1080 / 1920 = 337 pixels wide.
        assertEquals(300 * 2 * width / height, cropper.previewBitmap.getWidth());

        // Item 2 is the option that sets both the home and the lock screen, so both flags are
        // checked below.
        setAs(cropper, 2);
        assertEquals(app.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        WallpaperManager manager = WallpaperManager.getInstance(app);
        for (int which : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            Bitmap set = shadowOf(manager).getBitmap(which);
            assertEquals(height, set.getHeight());
            // Set bitmaps are scaled to the screen height and twice its width. The delta of 2
            // allows for rounding, so on a 1080 by 1920 screen the width may be 2158 to 2162.
            assertEquals(2 * width, set.getWidth(), 2);
        }
    }

    @Test
    public void onlineWallpaperDownloadsAndIsSetOnTheHomeScreen() throws Exception {
        ContentRouting.install();
        WallpaperTabActivity tab = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        RecyclerView grid = tab.latestView.findViewById(R.id.grid_view);
        // The online list loads in the background, and three wallpapers are expected.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Raw ints are passed as measure specs. Their top two bits are zero, so both dimensions
        // use the UNSPECIFIED mode, and layout then gives the grid a 480 by 800 area so that child
        // 0 exists.
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        Intent crop = shadowOf(tab).getNextStartedActivity();
        // An online wallpaper reaches the crop screen as an https uri rather than a local file.
        assertEquals("https", crop.getData().getScheme());

        WallpaperCropperActivity cropper = openCropper(crop);
        // By the time the source bitmap is ready, the wallpaper has been saved to a local file.
        assertTrue(new File(cropper.wallpaperInfo.localPath).isFile());
        // Item 0 sets only the home screen, so only the system flag is checked.
        setAs(cropper, 0);
        assertEquals(app.getString(R.string.set_wallpaper_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void themePacksWallpapersAreListedAndALongPressDeletesOne() throws Exception {
        for (String pkg : new String[] {"com.example.sea", "com.example.sky"}) {
            // Each app gets the theme action on its activity, so the local page lists it as a
            // theme pack.
            ComponentName theme = TestApps.install(app, pkg, pkg);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
        }
        // Robolectric loads no other package's resources, so their wallpapers stand as copied on an earlier visit.
        for (String pkg : new String[] {"com.example.sea", "com.example.sky"}) {
            // Empty files stand in for the copied wallpapers. Each one is named after its package
            // under the wallpaper folder of the themes root.
            File copied = new File(FileDeleter.getThemesRoot(), "wallpaper/" + pkg + ".jpg");
            copied.getParentFile().mkdirs();
            copied.createNewFile();
        }
        WallpaperTabActivity tab = Robolectric.buildActivity(WallpaperTabActivity.class).setup().get();
        WallpaperLocalView local = (WallpaperLocalView) tab.tabView;
        // Both packs are expected to be listed once the background scan ends.
        waitFor(() -> local.themes.size() == 2);
        local.gridView.measure(480, 800);
        local.gridView.layout(0, 0, 480, 800);
        // The path is read before deleting, because the entry leaves the list afterwards.
        File kept = new File(((ThemeData) local.themes.get(1)).wallpaperPath);
        // The long-click listener is called directly with child 1, and the dialog it opens is
        // confirmed with its positive button.
        local.gridView.getOnItemLongClickListener().onItemLongClick(local.gridView, local.gridView.getChildAt(1), 1, 1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs through the main looper. Only after idling do the list size and the file
        // show its effect.
        ShadowLooper.idleMainLooper();
        assertEquals(1, local.themes.size());
        assertTrue(!kept.exists());
    }

    @Test
    public void aMissingPictureReportsThatTheWallpaperWasNotSet() throws Exception {
        ContentRouting.install();
        // A picture address that cannot be loaded makes the set screen report failure instead of
        // waiting for a source bitmap.
        Intent missing = new Intent(app, WallpaperSetActivity.class).setData(Uri.parse("https://wallpaper.example/wallpaper_store/none.png"));
        Robolectric.buildActivity(WallpaperSetActivity.class, missing).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.error_set_wallpaper_fail), ShadowToast.getTextOfLatestToast());
    }
}
