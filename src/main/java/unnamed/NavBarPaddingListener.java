/*
 * Window-insets listener that pads a view by the navigation bar's left, right and bottom insets
 * and passes the insets on unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarPaddingListener implements OnApplyWindowInsetsListener {
    public NavBarPaddingListener() {
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Top padding is forced to 0, overwriting any existing value; for example, insets (0, 0,
        // 0, 48) give padding (0, 0, 0, 48).
        view.setPadding(navBarInsets.left, 0, navBarInsets.right, navBarInsets.bottom);
        return insets;
    }
}
