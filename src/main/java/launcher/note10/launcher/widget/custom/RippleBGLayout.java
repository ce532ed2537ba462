/*
 * FrameLayout that draws exactly as its superclass does: dispatchDraw only delegates, and
 * setInsets ignores the insets it receives.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.note10.launcher.Insettable;

public class RippleBGLayout extends FrameLayout implements Insettable {
    /**
     * Read by the callbacks in RippleBGLayoutTimer.
     */
    public static final int RIPPLE_DEFAULT_VALUE = 0;

    public interface RippleListener {
    }

    public RippleBGLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBGLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * The insets are accepted and dropped, so the layout keeps its own padding.
     */
    @Override
    public final void setInsets(Rect insets) {
    }
}
