/*
 * Builds both animator sets once, in the constructor, on this view's own scale, translation and
 * alpha. The pulse scales to 1.2 and back in 600 ms; the press moves the pointer down 40 and then
 * fades it to 0.4 and back, each step 500 ms. When the press ends, the pointer is put back and a
 * MainTaskRunnable of kind 7 holding a GuideHolder of this view is posted a second later.
 */
package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.GuideHolder;
import unnamed.MainTaskRunnable;

/**
 * The pointer of the set-default guide: it pulses (pulseAnimator, repeatCount more times) and
 * presses (guideAnimator, replayed remainingPlays more times, a second apart).
 */
public class GuideSetDefaultView extends ImageView {
    public int remainingPlays = 3;
    public int repeatCount = 3;
    public AnimatorSet guideAnimator;
    public AnimatorSet pulseAnimator;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f));
        pulseAnimator.setDuration(600);
        guideAnimator = new AnimatorSet();
        guideAnimator.playSequentially(ObjectAnimator.ofFloat(this, "translationY", 0f, 40f),
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f, 1f));
        guideAnimator.setDuration(500);
        guideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The press leaves the view 40 down, so it is moved back here and each replay
                // starts from 0.
                setTranslationY(0f);
                postDelayed(new MainTaskRunnable(new GuideHolder(GuideSetDefaultView.this), 7), 1000);
            }
        });
    }
}
