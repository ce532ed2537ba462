/*
 * Starts the launcher as the home activity, sets a solid light wallpaper and then a solid dark
 * one, and checks that the status bar's light flag follows each change. It also checks that the
 * palette the launcher keeps counts as very light after the light wallpaper. The shadow class
 * makes getDrawable return the bitmap set through setBitmap, so the launcher can read the
 * wallpaper's colours. waitFor mixes real sleeps with main-looper idles, so work that finishes off
 * the main thread and posts back can land.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.dynamicui.ExtractionUtils;

/** The wallpaper's colours decide the launcher's light or dark look, again on each change. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperColorsTest.DeviceWallpaperManager.class)
public class WallpaperColorsTest {
    /** Robolectric's WallpaperManager, whose getDrawable gives the home screen's wallpaper as a device does. */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Reads the system wallpaper bitmap that setBitmap stored. When none has been set,
            // this returns null rather than an empty drawable.
            Bitmap wallpaper = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return wallpaper == null ? null : new BitmapDrawable(null, wallpaper);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 200 times with 50 ms sleeps, about 10 s in all, and stops as soon as the
        // condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the main looper runs anything posted to the main thread during the sleep,
            // such as a UI update after colour extraction.
            ShadowLooper.idleMainLooper();
        }
        // Checks once more at the end, so a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static void setWallpaper(Launcher launcher, int color) throws Exception {
        // Every pixel gets the same colour, so whatever the launcher extracts from this 40 by 60
        // bitmap rests on that one colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        WallpaperManager.getInstance(launcher).setBitmap(bitmap);
        // Sends the same broadcast the system sends when the wallpaper changes, so the launcher
        // re-reads it as it would on a device.
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    }

    private static boolean lightStatusBar(Launcher launcher) {
        // Masks out the single light-status-bar bit from the decor view's flags, so other flags
        // set at the same time do not matter.
        return (launcher.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void aLightWallpaperTurnsTheLauncherLightAndADarkOneBackDark() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        // A pale beige, with all channels at 200 or more, is set first and should turn the status
        // bar light.
        setWallpaper(launcher, Color.rgb(230, 225, 200));
        waitFor(() -> lightStatusBar(launcher));
        // Checked only after the flag has turned on, so the palette read here belongs to the new
        // wallpaper.
        assertTrue(ExtractionUtils.isSuperLight(launcher.mWallpaperPalette));
        // A dark navy next must clear the flag again, which shows the launcher reacts to each
        // change and not only the first.
        setWallpaper(launcher, Color.rgb(20, 20, 60));
        waitFor(() -> !lightStatusBar(launcher));
    }
}
