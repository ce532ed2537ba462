/*
 * Sends every touch on the view to a scale gesture detector and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector detector;

    public ScaleTouchListener(final ScaleGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        int i = MainActivity.DEFAULT_VALUE;
        detector.onTouchEvent(motionEvent);
        // Returning true consumes the event, so the view's own touch handling does not run and the
        // view keeps getting the rest of the gesture.
        return true;
    }
}
