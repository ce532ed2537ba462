/*
 * Plays the usage access guide's demo on Robolectric's paused main looper and checks its end
 * state. The centre panel fades and scales in, the background image scrolls, and the got-it button
 * finishes the activity.
 */
package launcher.note10.launcher.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import launcher.note10.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class GuideUsageTest {

    @Test
    public void usageAccessGuidePlaysItsDemoAndClosesOnTap() {
        GuideEnableUsageAccessActivity activity = Robolectric.setupActivity(GuideEnableUsageAccessActivity.class);
        View center = activity.findViewById(R.id.ll_center);
        // Before any time passes, the panel is fully transparent.
        assertEquals(0f, center.getAlpha(), 0f);
        // Advances fake time by 2.5 s, which runs the animations to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1f, center.getAlpha(), 0f);
        assertEquals(1f, center.getScaleY(), 0.01f);
        // The demo scrolls the settings list up under the finger.
        assertNotEquals(0f, activity.findViewById(R.id.iv_background).getTranslationY());
        activity.findViewById(R.id.tv_got_it).performClick();
        assertTrue(activity.isFinishing());
    }
}
