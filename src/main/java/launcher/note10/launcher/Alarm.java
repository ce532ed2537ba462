/*
 * setAlarm removes any earlier post before posting this runnable at an uptime deadline, so only
 * the latest deadline fires; run clears the pending flag before calling the listener, so the
 * listener can set the alarm again.
 */
package launcher.note10.launcher;

import android.os.Handler;
import android.os.SystemClock;

/** A timer on the main thread that calls its listener when it runs out; setting it again restarts it. */
public class Alarm implements Runnable {
    /**
     * Bound to the creating thread's looper, so the alarm must be created on a looper thread.
     */
    private final Handler mHandler = new Handler();
    private OnAlarmListener mListener;
    private long mAlarmTriggerTime;
    private boolean mAlarmPending;

    public void setOnAlarmListener(OnAlarmListener listener) {
        mListener = listener;
    }

    public void setAlarm(long millisecondsInFuture) {
        mHandler.removeCallbacks(this);
        mAlarmTriggerTime = SystemClock.uptimeMillis() + millisecondsInFuture;
        mAlarmPending = true;
        mHandler.postAtTime(this, mAlarmTriggerTime);
    }

    public void cancelAlarm() {
        mHandler.removeCallbacks(this);
        mAlarmPending = false;
    }

    public boolean alarmPending() {
        return mAlarmPending;
    }

    @Override
    public void run() {
        mAlarmPending = false;
        if (mListener != null) {
            mListener.onAlarm();
        }
    }
}
