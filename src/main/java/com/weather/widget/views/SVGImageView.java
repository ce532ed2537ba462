/*
 * Starts the image's animation each time the view is attached to a window, but only when its
 * drawable implements Animatable; any other drawable is shown as it is.
 */
package com.weather.widget.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose (vector) drawable animates while it is on screen. */
public class SVGImageView extends AppCompatImageView {
    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable drawable = getDrawable();
        // Only the drawable present at attach time is started here; one set after attachment is
        // not started by this method.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
