/*
 * Sets the view's top padding from the top system-window inset each time insets arrive, keeps the
 * other paddings, and returns the insets unconsumed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the collapsing preview clear of the status bar (more room in 9:16 mode). */
public final class InsetsChangeListener implements View.OnApplyWindowInsetsListener {
    public final IconCustomizationFragment fragment;
    public final boolean ratio916;

    public InsetsChangeListener(IconCustomizationFragment fragment, boolean ratio916) {
        this.fragment = fragment;
        this.ratio916 = ratio916;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        // In 9:16 mode the inset is doubled, so a 24 px status bar gives 48 px of top padding.
        view.setPadding(view.getPaddingLeft(), ratio916 ? top * 2 : top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
