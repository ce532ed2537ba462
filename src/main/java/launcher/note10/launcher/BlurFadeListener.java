/*
 * Clears the background drawable of a launcher root blur view when an animation ends, then queues
 * more work on the launcher's drag layer; the start, cancel and repeat callbacks do nothing.
 */
package launcher.note10.launcher;

import android.animation.Animator;

import launcher.note10.launcher.blur.LauncherRootBlurView;

final class BlurFadeListener implements Animator.AnimatorListener {
    final Launcher launcher;
    final LauncherRootBlurView view;

    public BlurFadeListener(Launcher launcher, LauncherRootBlurView launcherRootBlurView) {
        this.launcher = launcher;
        this.view = launcherRootBlurView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LauncherRootBlurView launcherRootBlurView = this.view;
        launcherRootBlurView.setBackgroundDrawable(null);
        // The follow-up work is posted, not run inline, so it runs on a later pass of the drag
        // layer's message queue. A cancelled Animator also reaches onAnimationEnd, so this runs
        // after a cancel too.
        this.launcher.mDragLayer.post(new h(1, this, launcherRootBlurView));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
