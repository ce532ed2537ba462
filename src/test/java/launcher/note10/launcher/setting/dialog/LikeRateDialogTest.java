/*
 * Robolectric test of LikeRateDialog's two text buttons: each click must reach only the callback
 * set for it, and a feedback click made before its callback is set must be dropped without error.
 */
package launcher.note10.launcher.setting.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import launcher.note10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeRateDialogTest {

    @Test
    public void eachButtonReachesOnlyItsOwnCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeRateDialog dialog = new LikeRateDialog(activity);
        // One counter per callback: index 0 for the rate button and 1 for feedback.
        int[] clicks = new int[2];
        dialog.setGoButtonOnclickListener(() -> clicks[0]++);
        dialog.show();

        ((TextView) dialog.findViewById(R.id.like_go_to_rate)).performClick();
        // No feedback callback is set: the click is ignored.
        ((TextView) dialog.findViewById(R.id.feedback)).performClick();
        dialog.setFeedbackButtonOnclickListener(() -> clicks[1]++);
        ((TextView) dialog.findViewById(R.id.feedback)).performClick();

        // 1 and 1: the early feedback click added nothing, and neither button's click reached the
        // other counter.
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
    }
}
