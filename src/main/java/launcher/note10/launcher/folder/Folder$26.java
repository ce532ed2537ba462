package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import anim.SmoothInterpolator;

/**
 * For AppsSelectActivity. Mode 0 runs as the task that brings the app panel in, growing from 40%
 * and fading in over 300 ms; mode 1 listens to the closing animation and ends the screen when it
 * is over.
 */
final class Folder$26 extends AnimatorListenerAdapter implements Runnable {
    public final int mode;
    final AppsSelectActivity owner;

    public Folder$26(AppsSelectActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void run() {
        View panel = AppsSelectActivity.getLinearLayout(owner);
        panel.setScaleX(0.4f);
        panel.setScaleY(0.4f);
        panel.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L)
                .setInterpolator(new SmoothInterpolator()).start();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AppsSelectActivity.setNeedFinish(owner);
        owner.finish();
    }
}
