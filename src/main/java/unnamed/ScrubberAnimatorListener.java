package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Kind 0: the scrubber's letter popup has faded out; it leaves the screen. */
public final class ScrubberAnimatorListener extends AnimatorListenerAdapter {
    public final ScrubberSeekListener listener;
    public final int kind;

    public ScrubberAnimatorListener(ScrubberSeekListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.scrubber.popupView.setVisibility(View.INVISIBLE);
    }
}
