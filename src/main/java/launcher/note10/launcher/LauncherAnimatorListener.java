/*
 * Handles the end or cancel of a launcher animation in one of two modes. In mode 0, Launcher is
 * told its animator finished on both end and cancel, and on end work is also posted to the UI
 * thread. Any other mode only posts different work to the UI thread on end.
 */
package launcher.note10.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LauncherAnimatorListener extends AnimatorListenerAdapter {
    // selects which animation this listener serves
    public final int animationMode;
    final Launcher launcher;

    public LauncherAnimatorListener(int animationMode, Launcher launcher) {
        this.animationMode = animationMode;
        this.launcher = launcher;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.animationMode) {
            case 0:
                super.onAnimationEnd(animator);
                Launcher.onAnimatorFinished(this.launcher);
                // A cancelled Animator also calls onAnimationEnd after onAnimationCancel, so in
                // mode 0 a cancel reaches onAnimatorFinished twice.
                this.launcher.runOnUiThread(new c(this, 1));
                return;
            default:
                super.onAnimationEnd(animator);
                this.launcher.runOnUiThread(new c(this, 2));
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.animationMode) {
            case 0:
                super.onAnimationCancel(animator);
                Launcher.onAnimatorFinished(this.launcher);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
