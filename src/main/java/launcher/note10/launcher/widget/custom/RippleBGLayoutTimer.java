/*
 * Countdown timer created with a zero total duration and a zero tick interval; each callback reads
 * RippleBGLayout.RIPPLE_DEFAULT_VALUE and then ends in a throw.
 */
package launcher.note10.launcher.widget.custom;

import android.os.CountDownTimer;

class RippleBGLayoutTimer extends CountDownTimer {
    protected RippleBGLayoutTimer() {
        super(0L, 0L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int defaultValue = RippleBGLayout.RIPPLE_DEFAULT_VALUE;
        throw null;
    }

    @Override
    public final void onFinish() {
        int defaultValue = RippleBGLayout.RIPPLE_DEFAULT_VALUE;
        throw null;
    }
}
