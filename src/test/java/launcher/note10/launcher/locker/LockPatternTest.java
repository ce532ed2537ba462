/*
 * Tests setting and then unlocking a lock pattern by feeding touch events into the 3 by 3 pattern
 * grid. The draw helpers turn cell numbers into points at cell centers and send one down, a move
 * for each later cell, and one up, laying the view out first when it has no size yet. A pattern
 * must be drawn twice alike in ChooseLockPattern before it is kept, and UnlockPatternActivity then
 * finishes only for that same pattern.
 */
package launcher.note10.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.note10.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

    /** Draws the cells (0..8, row by row) with one finger, as a user would. */
    static void draw(Activity activity, int... cells) {
        draw((LockPatternView) activity.findViewById(R.id.lock_pattern_view), cells);
    }

    /** The same on a grid that is not laid out yet (a dialog's), laid out first at 600 px. */
    public static void draw(LockPatternView view, int... cells) {
        // A width of zero means no layout yet; the grid is forced to 600 by 600, so every cell is
        // 200 px.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 600, 600);
        }
        // The cell size comes from the shorter side, keeping the grid square and centered in the
        // view.
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // In a 600 px view cell 5 is column 2, row 1, so x = 200 × 2.5 = 500 and y = 200 × 1.5
            // = 300.
            float x = (view.getWidth() - size * 3) / 2 + size * (cells[i] % 3 + 0.5f);
            float y = (view.getHeight() - size * 3) / 2 + size * (cells[i] / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            // The up is sent at the last cell's point right after its move, ending the gesture.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lock_pattern_tip)).getText().toString();
    }

    @Test
    public void patternIsSetTwiceThenUnlocksOnlyWithTheSameOne() {
        ChooseLockPattern choose = Robolectric.setupActivity(ChooseLockPattern.class);
        draw(choose, 0, 1, 2);
        assertEquals(choose.getString(R.string.lock_pattern_too_short), tip(choose));
        draw(choose, 0, 1, 2, 5);
        draw(choose, 0, 1, 2, 4);
        // Two different four-cell patterns in a row give the mismatch tip.
        assertEquals(choose.getString(R.string.lock_pattern_mismatch), tip(choose));
        draw(choose, 0, 1, 2, 5);
        draw(choose, 0, 1, 2, 5);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The stored pattern is each cell plus one in drawing order: 0, 1, 2, 5 becomes 1236.
        assertEquals("1236", pl.droidsonroids.gif.i.getCommonChangeUnlockPattern(choose));

        UnlockPatternActivity unlock = Robolectric.setupActivity(UnlockPatternActivity.class);
        // A wrong pattern keeps the unlock screen open and shows the wrong-pattern tip.
        draw(unlock, 0, 1, 2, 4);
        assertFalse(unlock.isFinishing());
        assertEquals(unlock.getString(R.string.lock_pattern_wrong), tip(unlock));
        draw(unlock, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
