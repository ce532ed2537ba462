package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

/** The plain tile that theme and wallpaper lists show where a preview image has not loaded. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(ContextCompat.getColor(context, R.color.theme_preview_placeholder));
    }
}
