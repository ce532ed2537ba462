package launcher.note10.launcher.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows a shove: two or more fingers moving together. It begins when a second finger goes down
 * and ends when one of them lifts; the listener reads the fingers' average Y at the start and now.
 */
public class ShoveGestureDetector {
    private final pl.droidsonroids.gif.i mListener;
    private boolean mInProgress;
    private float mPrevAverageY;
    private float mCurrAverageY;

    public ShoveGestureDetector(Context context, pl.droidsonroids.gif.i listener) {
        mListener = listener;
    }

    /** The fingers' average Y when the shove began. */
    public float getPrevAverageY() {
        return mPrevAverageY;
    }

    /** The fingers' average Y at the last event. */
    public float getCurrAverageY() {
        return mCurrAverageY;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            sum += event.getY(i);
        }
        mCurrAverageY = sum / event.getPointerCount();
        int action = event.getActionMasked();
        if (!mInProgress && event.getPointerCount() > 1
                && (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE)) {
            mInProgress = true;
            mPrevAverageY = mCurrAverageY;
            mListener.onShoveBegin(this);
        } else if (mInProgress && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            mInProgress = false;
            mListener.onShoveEnd(this);
        }
        return true;
    }
}
