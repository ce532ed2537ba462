package com.midelor.launcherguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import launcher.note10.launcher.R;

import unnamed.TaskRunnable4;

/**
 * Shown over the system's choice of home app: points the user at this launcher and at "Always".
 * It fades in, its two hints slide in, and a tap closes it.
 */
public class GuideSetDefaultActivity extends Activity {
    public View guideContainer;
    public Animator firstAnimator;
    public Animator secondAnimator;
    public GuideSetDefaultView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_set_default_activity);
        guideContainer = findViewById(R.id.guide_container);
        guideView = findViewById(R.id.guide_view);
        firstAnimator = ObjectAnimator.ofFloat(findViewById(R.id.guide_first_tip), "translationY", 200f, 0f);
        secondAnimator = ObjectAnimator.ofFloat(findViewById(R.id.guide_second_tip), "translationY", 200f, 0f);
        guideContainer.setAlpha(0f);
        guideContainer.setOnClickListener(v -> finish());
        guideContainer.postDelayed(new TaskRunnable4(this, 5), 300);
    }
}
