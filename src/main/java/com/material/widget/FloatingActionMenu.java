/*
 * Lays out the inflated child buttons in a vertical, end-aligned column, with the menu button
 * added last so it sits below them, and starts those children invisible. close clears opened, runs
 * the rotation animator held in menuParams back from its end value to its start value over
 * animationDuration, and posts one MainTaskRunnable of kind 5 per child button on handler, each
 * later than the one before by animationDelayPerItem.
 */
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import launcher.note10.launcher.R;

import unnamed.ClickActionHandler;
import unnamed.ControllerAdapter;
import unnamed.FloatingMenuParams;
import unnamed.MainTaskRunnable;

/**
 * A menu button under the buttons laid out in it: a tap opens them one after another
 * (ClickActionHandler 5), the next closes them; its icon turns as the menu opens.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean opened;
    public int animationDelayPerItem = 50;
    public int animationDuration = 300;
    public int buttonCount;
    public final FloatingActionButton menuButton;
    public final FloatingMenuParams menuParams = new FloatingMenuParams();
    public final Handler handler = new Handler();

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        // Built here rather than inflated, so it exists before onFinishInflate appends it after
        // the XML children.
        menuButton = new FloatingActionButton(context, null);
        menuButton.setImageResource(R.drawable.fab_menu_icon);
        menuButton.setOnClickListener(new ClickActionHandler(this, 5));
        // The icon's rotation follows every frame of the animator from menuParams; close restarts
        // that same animator, so this listener is added once.
        getRotation(menuParams).addUpdateListener(a -> menuButton.setRotation((Float) a.getAnimatedValue()));
    }

    /**
     * Each call reads the animator stored in menuParams, so the listener above and close act on
     * one animator.
     */
    private static ValueAnimator getRotation(FloatingMenuParams params) {
        return (ValueAnimator) ((ControllerAdapter) params.rotationHolder.target).payload;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        // Taken after addView, so the count includes the menu button; close walks this many
        // children.
        buttonCount = getChildCount();
        for (int i = 0; i < buttonCount; i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    /** Hides the buttons one after another and turns the icon back. */
    public void close() {
        opened = false;
        ValueAnimator rotation = getRotation(menuParams);
        // Cancelled first so a turn still running stops before the new values are set.
        rotation.cancel();
        rotation.setFloatValues(menuParams.endValue, menuParams.startValue);
        rotation.setDuration(animationDuration);
        rotation.start();
        int index = 0;
        for (int i = 0; i < buttonCount; i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                // With the default 50 ms and three buttons the delays are 0, 50 and 100 ms; index
                // counts only the non-menu children, so the first starts at once.
                handler.postDelayed(new MainTaskRunnable(child, 5), (long) animationDelayPerItem * index++);
            }
        }
    }
}
