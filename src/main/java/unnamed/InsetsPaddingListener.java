package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bars (the bottom one too when bottom is set). */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean bottom;

    public InsetsPaddingListener(boolean bottom) {
        this.bottom = bottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bottom ? bars.bottom : 0);
        return insets;
    }
}
