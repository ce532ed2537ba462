/*
 * Runs the magic finger end to end on Robolectric's native graphics. ContentRouting.install is
 * called before launch; the test then opens edit mode's effect panel on its magic finger tab.
 * Because the picker fills and the preview arrives while the test waits, two loops sleep in real
 * time and idle the main looper until the list has four entries and
 * pref_magic_finger_position_name reads "stars". Touch events sent to the launcher must then paint
 * visible pixels in FingerSlideAnimView, and picking the first entry must store "none" and disable
 * that view.
 */
package launcher.note10.launcher.fingerslideanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

/** The magic finger: its picker lists the content server's trails, and a finger draws the one picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicFingerTest {

    private static void touch(Launcher launcher, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and each event goes through the
        // launcher's dispatchTouchEvent, as a real touch would.
        launcher.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Trail marks are at least 120 ms apart.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
    }

    private static boolean loaded(FingerSlideAnimView view, int count) {
        // The private mBitmaps array is read by reflection; the result is true only when it has
        // exactly count entries and the last one is set, so a partly loaded array fails.
        Bitmap[] bitmaps = ReflectionHelpers.getField(view, "mBitmaps");
        return bitmaps != null && bitmaps.length == count && bitmaps[count - 1] != null;
    }

    @Test
    public void trailPickedInTheEffectPanelFollowsTheFinger() throws Exception {
        ContentRouting.install();
        // Robolectric's graphics start on this thread: a first picture decoded by the pool aborts the JVM.
        File png = File.createTempFile("start", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapFactory.decodeFile(png.getAbsolutePath());
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        launcher.findViewById(R.id.effect_tab_magic_finger).performClick();
        RecyclerView picker = launcher.findViewById(R.id.effect_magic_finger_page);
        // At most 100 rounds of 100 ms, about ten seconds; the sleep gives work on other threads
        // time and idling runs whatever it posted to the main looper.
        for (int wait = 0; wait < 100 && picker.getAdapter().getItemCount() < 4; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ArrayList<String> names = new ArrayList<>();
        for (MagicFingerItem item : MagicFingerItemHelper.getItems()) {
            names.add(item.getName());
        }
        // The built-in "none" first, then the server's trails.
        assertEquals("[none, stars, bubbles, petals]", names.toString());

        // A trail is picked once its preview has come from the server.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Each round lays the picker out at 2000 by 600 so position 1 has a view holder, then taps
        // it; the loop ends once "stars" is stored or after 100 rounds, and the assertion below
        // catches a timeout.
        for (int wait = 0; wait < 100 && !"stars".equals(prefs.getString("pref_magic_finger_position_name", null)); wait++) {
            picker.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 2000, 600);
            picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_item).performClick();
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("stars", prefs.getString("pref_magic_finger_position_name", null));
        FingerSlideAnimView view = launcher.effectManagerHelper.getFingerAnimView();
        // The stars' two pictures, from the server's zip.
        assertTrue(loaded(view, 2));
        launcher.findViewById(R.id.effect_button).performClick();
        touch(launcher, MotionEvent.ACTION_DOWN, 100, 300);
        touch(launcher, MotionEvent.ACTION_MOVE, 200, 300);
        touch(launcher, MotionEvent.ACTION_MOVE, 300, 300);
        // A 480 by 800 canvas is sampled at every second pixel both ways, 240 × 400 = 96,000
        // samples, and any sample with non-zero alpha counts as drawn.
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

        // "none" takes the trail away from the finger.
        launcher.findViewById(R.id.effect_button).performClick();
        // Position 0 is "none"; its view holder is still there from the layout done in the loop
        // above.
        picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_item).performClick();
        assertEquals("none", prefs.getString("pref_magic_finger_position_name", null));
        assertFalse(view.getEnable());
    }
}
