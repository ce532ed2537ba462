/*
 * Turns a stylus press into the wrapped view's long click, returning false when long clicks are
 * disabled.
 */
package launcher.note10.launcher;

import android.view.View;

public final class SimpleOnStylusPressListener 
{
    private final View mView;

    public SimpleOnStylusPressListener(final View view) {
        this.mView = view;
    }

    public final boolean onPressed() {
        return mView.isLongClickable() && mView.performLongClick();
    }
}
