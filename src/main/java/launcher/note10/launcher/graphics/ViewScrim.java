/*
 * Base for a scrim that the parent of the wrapped view draws according to a progress value.
 * setProgress stores a changed value, lets subclasses react through onProgressChanged, and then
 * invalidates the parent so it redraws.
 */
package launcher.note10.launcher.graphics;

import android.util.Property;
import android.view.View;
import android.view.ViewParent;

/**
 * Base class for a custom scrim throughout the launcher.
 */
@SuppressWarnings("CanBeFinal")
public abstract class ViewScrim<T extends View> {

    static {
        new Property<ViewScrim, Float>(Float.TYPE, "progress") {
            @Override
            public Float get(final ViewScrim scrim) {
                return scrim.mProgress;
            }

            @Override
            public void set(final ViewScrim scrim, final Float progress) {
                scrim.setProgress(progress);
            }
        };
    }

    protected float mProgress = 0f;
    protected final T mView;

    public ViewScrim(final T view) {
        mView = view;
    }

    /**
     * Hook for subclasses. It runs after mProgress is updated and before the parent is
     * invalidated, so any derived state is ready for the redraw.
     */
    public void onProgressChanged() {
    }

    public final void setProgress(final float progress) {
        // An equal value returns early, so setting 0 on a new scrim does nothing.
        if (mProgress != progress) {
            mProgress = progress;
            onProgressChanged();
            final ViewParent parent = mView.getParent();
            if (parent != null) {
                ((View) parent).invalidate();
            }
        }
    }

}
