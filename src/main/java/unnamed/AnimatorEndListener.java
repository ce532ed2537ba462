package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 1: the scrubber's letter popup has come up. A drag that ended meanwhile could not hide it
 * (showing was set), so it hides now.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ScrubberSeekListener listener;
    public final int kind;

    public AnimatorEndListener(ScrubberSeekListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.showing = false;
        if (!listener.tracking) {
            listener.hideView();
        }
    }
}
