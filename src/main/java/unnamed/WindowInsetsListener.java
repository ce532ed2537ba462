/*
 * Passes each inset dispatch on to ToolbarActivity.applyInsets together with the screen and the
 * bottomMargin flag fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.midelor.ToolbarActivity;

/** Hands a toolbar screen's window insets to ToolbarActivity.applyInsets. */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final ToolbarActivity activity;
    public final boolean bottomMargin;

    public WindowInsetsListener(ToolbarActivity activity, boolean bottomMargin) {
        this.activity = activity;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ToolbarActivity.applyInsets(bottomMargin, activity, view, insets);
        // The insets go back unconsumed, so child views still receive them.
        return insets;
    }
}
