package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import launcher.note10.launcher.R;

/**
 * The 3D preview draws under the system bars: its controls keep clear of them, padded by the
 * bars' insets.
 */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final Activity activity;

    public WindowInsetsHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View controls = activity.findViewById(R.id.preview_controls);
        if (controls != null) {
            controls.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
