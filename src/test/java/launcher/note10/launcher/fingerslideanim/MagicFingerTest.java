package launcher.note10.launcher.fingerslideanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.TestApps;

/** The magic finger: its trails come from the content server, and a finger draws the chosen one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicFingerTest {

    private static void touch(Launcher launcher, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Trail marks are at least 120 ms apart.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
    }

    private static boolean loaded(FingerSlideAnimView view, int count) {
        Bitmap[] bitmaps = ReflectionHelpers.getField(view, "mBitmaps");
        return bitmaps != null && bitmaps.length == count && bitmaps[count - 1] != null;
    }

    @Test
    public void chosenTrailFromTheServerFollowsTheFinger() throws Exception {
        ContentRouting.install();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_magic_finger_position_name", "stars").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        for (int wait = 0; wait < 100 && MagicFingerItemHelper.getItems().size() < 4; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ArrayList<String> names = new ArrayList<>();
        for (MagicFingerItem item : MagicFingerItemHelper.getItems()) {
            names.add(item.getName());
        }
        // The built-in "none" first, then the server's trails.
        assertEquals("[none, stars, bubbles, petals]", names.toString());

        FingerSlideAnimView view = launcher.effectManagerHelper.getFingerAnimView();
        // The stars' two pictures, downloaded from the server's zip.
        for (int wait = 0; wait < 100 && !loaded(view, 2); wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(loaded(view, 2));
        touch(launcher, MotionEvent.ACTION_DOWN, 100, 300);
        touch(launcher, MotionEvent.ACTION_MOVE, 200, 300);
        touch(launcher, MotionEvent.ACTION_MOVE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int drawn = 0;
        for (int x = 0; x < 480; x += 2) {
            for (int y = 0; y < 800; y += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 0);
    }
}
