package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import launcher.note10.launcher.R;

/**
 * A round button of a FloatingActionMenu: refreshState shows it and hide hides it, each with a
 * short scale animation; its label (the view in its tag R.id.fab_label, if any) shows and hides
 * with it.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.fab_background);
    }

    /** Shows the button. */
    public void refreshState() {
        setVisibility(VISIBLE);
        setLabelVisibility(VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(200);
    }

    /** Hides the button. */
    public void hide() {
        setLabelVisibility(INVISIBLE);
        animate().scaleX(0f).scaleY(0f).setDuration(200).withEndAction(() -> setVisibility(INVISIBLE));
    }

    private void setLabelVisibility(int visibility) {
        View label = (View) getTag(R.id.fab_label);
        if (label != null) {
            label.setVisibility(visibility);
        }
    }
}
