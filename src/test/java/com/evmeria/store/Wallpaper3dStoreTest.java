/*
 * Robolectric tests of the 3D parallax store. The store is opened the way the toolbox does it, by
 * clicking its entry and following the started intent. A grid item is clicked to open
 * Wallpaper3dPreview, and Apply's started intent and stored preferences are checked. waitFor
 * advances the main looper while real threads work, so results posted back from background loads
 * arrive. The static wallpaper3dStoreMain.adsDisabled and LiveWallpaperService.isRunning carry
 * state across activities.
 */
package com.evmeria.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.WallpaperMainView;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ToolboxActivity;
import unnamed.BitmapColorUtil;
import unnamed.WallpaperBean;

/** The 3D parallax store: its list from the server, a wallpaper's preview and Apply. */
@RunWith(RobolectricTestRunner.class)
public class Wallpaper3dStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 200 rounds of 50 ms, about 10 s, and then fails on the final check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void clickItem(RecyclerView list, int position) {
        // The list is measured and laid out by hand so its children exist. getChildAt counts only
        // attached children, so position must be among those laid out.
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(position).performClick();
    }

    /** The store as the toolbox opens it, its list loaded (5 s after it opens). */
    private wallpaper3dStoreMain openFromToolbox() throws Exception {
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        RecyclerView tools = toolbox.findViewById(R.id.toolbox_content);
        tools.measure(480, 2000);
        tools.layout(0, 0, 480, 2000);
        String title = app.getString(R.string.parallax_wallpaper);
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Each toolbox child is cast to TextView and compared with the store's title, and the
            // matching child is clicked.
            if (title.contentEquals(((TextView) tools.getChildAt(i)).getText())) {
                tools.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(toolbox).getNextStartedActivity();
        wallpaper3dStoreMain store = Robolectric.buildActivity(wallpaper3dStoreMain.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // One page view means the list page has been built from the loaded list.
        waitFor(() -> store.pageViews.size() == 1);
        return store;
    }

    private ActivityController<Wallpaper3dPreview> preview(wallpaper3dStoreMain store, String name) throws Exception {
        RecyclerView grid = ((WallpaperMainView) store.pageViews.get(0)).mRecyclerView;
        // An unknown name gives -1, getChildAt returns null, and the click then fails with a
        // NullPointerException.
        clickItem(grid, indexOf(store.wallpaperList, name));
        Intent intent = shadowOf(store).getNextStartedActivity();
        ActivityController<Wallpaper3dPreview> preview = Robolectric.buildActivity(Wallpaper3dPreview.class, intent).setup();
        // The preview is ready once it holds three layer urls.
        waitFor(() -> preview.get().previewUrls.size() == 3);
        return preview;
    }

    private static int indexOf(ArrayList list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (((WallpaperBean) list.get(i)).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aStoreWallpaperPreviewsAndApplyAsksForTheParallaxLiveWallpaper() throws Exception {
        ContentRouting.install();
        wallpaper3dStoreMain store = openFromToolbox();
        assertEquals(3, store.wallpaperList.size());
        // The config fetched from the server is cached as a file in the external cache dir.
        assertTrue(new File(app.getExternalCacheDir(), "Wallpaper_3d_Cfg.txt").isFile());

        ActivityController<Wallpaper3dPreview> controller = preview(store, "Mountains");
        Wallpaper3dPreview preview = controller.get();
        preview.sensitivityXBar.setProgress(16);
        // Moving the bar writes the preference at once: progress 16 is stored as 0.8.
        assertEquals(0.8f, PreferenceManager.getDefaultSharedPreferences(app).getFloat("parallax_wallpaper_sensitivity_x", 0), 0f);
        preview.applyButton.performClick();
        Intent asked = shadowOf(preview).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", asked.getAction());
        ComponentName live = asked.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(LiveWallpaperService.class.getName(), live.getClassName());
        ArrayList<String> layers = new ArrayList<>();
        BitmapColorUtil.loadUrlList(layers, PreferenceManager.getDefaultSharedPreferences(app), "picURL");
        // Apply saves the preview's layer paths under picURL in the same order, and the first of
        // them is a file on disk.
        assertEquals(preview.previewUrls, layers);
        assertTrue(new File(layers.get(0)).isFile());

        // Back from the system's chooser with the parallax wallpaper running, the preview shows it applied.
        LiveWallpaperService.isRunning = true;
        controller.pause().resume();
        // isRunning is static, so it is true only across pause and resume, and reset so later
        // tests start with it false.
        LiveWallpaperService.isRunning = false;
        assertEquals("Applied", preview.applyButton.getText().toString());
        // The list is kept: the store shows it at once when it opens again.
        assertEquals(1, Robolectric.buildActivity(wallpaper3dStoreMain.class).setup().get().pageViews.size());
    }

    @Test
    public void primeWallpapersPassOnlyWhenTheStoreWasStartedAdFree() throws Exception {
        ContentRouting.install();
        // This flavour's toolbox starts the store ad-free: a prime-tagged wallpaper applies.
        wallpaper3dStoreMain store = openFromToolbox();
        assertTrue(wallpaper3dStoreMain.adsDisabled);
        Wallpaper3dPreview preview = preview(store, "Planets").get();
        assertEquals(View.VISIBLE, ((WallpaperMainView) store.pageViews.get(0)).mRecyclerView
                .findViewHolderForAdapterPosition(indexOf(store.wallpaperList, "Planets")).itemView
                .findViewById(R.id.prime_icon).getVisibility());
        preview.applyButton.performClick();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", shadowOf(preview).getNextStartedActivity().getAction());

        // Started with ads, the same wallpaper opens the prime screen instead.
        wallpaper3dStoreMain.start(app, false);
        preview.applyButton.performClick();
        assertEquals("PrimeActivity", shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void aType1001WallpaperWithoutPreviewOpens() {
        WallpaperBean own = new WallpaperBean();
        own.type = 1001;
        // A type-1001 bean with no name or url still opens, with the background image shown.
        Wallpaper3dPreview preview = Robolectric.buildActivity(Wallpaper3dPreview.class, new Intent(app, Wallpaper3dPreview.class).putExtra("WallpaperBean", own)).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.background_image).getVisibility());
    }

    @Test
    public void aWallpaperWhoseLayersCannotBeHadSaysSo() throws Exception {
        ContentRouting.install();
        WallpaperBean lost = new WallpaperBean();
        lost.name = "Lost";
        lost.type = 9;
        lost.url = "https://wallpaper.example/wallpaper_3d/lost.zip";
        Robolectric.buildActivity(Wallpaper3dPreview.class, new Intent(app, Wallpaper3dPreview.class).putExtra("WallpaperBean", lost)).setup();
        // The layers at that url cannot be fetched, and the preview reports this with a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network error, please try again later", ShadowToast.getTextOfLatestToast());
    }
}
