package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the screen's own menu (apply button) clear of the status bar. */
public final class MenuInsetsListener implements View.OnApplyWindowInsetsListener {
    public final IconCustomizationFragment fragment;

    public MenuInsetsListener(IconCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
