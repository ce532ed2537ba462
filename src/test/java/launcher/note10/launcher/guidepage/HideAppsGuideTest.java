/*
 * Drives the hide-apps guide view with synthetic two-finger events inside a plain activity and
 * checks how it closes. A long enough two-finger rise removes the view, starts the hidden apps
 * screen and records that the guide is no longer needed. A short rise leaves the guide in place,
 * and the close button only removes it and records it as shown.
 */
package launcher.note10.launcher.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.note10.launcher.R;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;

@RunWith(RobolectricTestRunner.class)
public class HideAppsGuideTest {

    /**
     * Inflates the guide layout into a FrameLayout set as the content view, so the first child
     * returned is the layout's root view.
     */
    private static HideAppsGuideAnimView show(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LayoutInflater.from(activity).inflate(R.layout.hide_apps_guide_anim_view, root, true);
        return (HideAppsGuideAnimView) root.getChildAt(0);
    }

    /** A two-finger event with both fingers at height y. */
    private static MotionEvent twoFingers(int action, float y) {
        // Pointer 0 sits at x 100 and pointer 1 at x 300, both at height y; down time and event
        // time are 0 for every event.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 200 * i;
            coords[i].y = y;
        }
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerSwipeUpClosesTheGuideAndOpensHiddenApps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        HideAppsGuideAnimView guide = show(activity);
        // A single-finger ACTION_DOWN at the first pointer's point starts the stream before the
        // second finger joins.
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 900));
        // Both fingers rise 400 pixels, from 900 to 500.
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 500));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500));
        assertNull(guide.getParent());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), started.getComponent().getClassName());
        // 1001 is the same request code that the security settings pass, as HideAppsTest checks.
        assertEquals(1001, started.getIntExtra("extra_request_code", 0));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pre_need_show_hide_app_guide_page", true));
    }

    @Test
    public void closeButtonOnlyDismissesAndAShortSwipeDoesNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        HideAppsGuideAnimView guide = show(activity);
        // This stream has no ACTION_DOWN and rises only 100 pixels, from 900 to 800.
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 900));
        guide.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 800));
        assertTrue(guide.getParent() != null);
        guide.findViewById(R.id.close).performClick();
        assertNull(guide.getParent());
        // Closing starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pre_already_show_hide_app_guide_page", false));
    }
}
