/*
 * Subclasses say which type they are through isOfType and how they close through handleClose; the
 * static helpers scan the DragLayer's children from the topmost down to find or close them.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A view that opens over the launcher in its DragLayer, such as an icon's popup. */
public abstract class AbstractFloatingView extends LinearLayout {
    public static final int TYPE_POPUP_CONTAINER_WITH_ARROW = 2;

    /**
     * Cleared by close after handleClose runs; getOpenView returns only views where it is true.
     */
    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract boolean isOfType(int type);

    protected abstract void handleClose(boolean animate);

    /**
     * handleClose runs first, while the view still counts as open.
     */
    public final void close(boolean animate) {
        handleClose(animate);
        mIsOpen = false;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** The open view of one of the types, topmost first, or null. */
    public static AbstractFloatingView getOpenView(Launcher launcher, int type) {
        DragLayer dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                if (view.isOfType(type) && view.isOpen()) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Every floating child is closed, whether open or not, starting from the topmost.
     */
    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        DragLayer dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                ((AbstractFloatingView) child).close(animate);
            }
        }
    }
}
