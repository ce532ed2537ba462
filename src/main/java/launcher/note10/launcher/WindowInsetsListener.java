/*
 * Pads views for system insets. With a display cutout, the view gets the cutout's bottom safe
 * inset as its only padding, which sets the other sides to 0. Without a cutout, the
 * bottom_container child gets the navigation bar's bottom inset while keeping its other padding.
 * The insets are returned unchanged in both cases.
 */
package launcher.note10.launcher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

final class WindowInsetsListener implements OnApplyWindowInsetsListener {

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
        DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
        Objects.toString(displayCutout);
        // A cutout with a zero bottom safe inset sets bottom padding 0, and bottom_container is
        // then left untouched.
        if (displayCutout != null) {
            view.setPadding(0, 0, 0, displayCutout.getSafeInsetBottom());
            return windowInsetsCompat;
        }
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        View findViewById = view.findViewById(R.id.bottom_container);
        if (findViewById != null) {
            findViewById.setPadding(findViewById.getPaddingLeft(), findViewById.getPaddingTop(), findViewById.getPaddingRight(), insets.bottom);
        }
        return windowInsetsCompat;
    }

    public WindowInsetsListener() {
    }
}
