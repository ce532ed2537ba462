package unnamed;

import android.content.Context;

import launcher.note10.launcher.R;

/** How many icon colours may be picked together. */
public final class IconColorPrefs {
    private IconColorPrefs() {
    }

    public static int getColorCount(Context context) {
        return context.getResources().getInteger(R.integer.icon_color_scheme_multi_size);
    }
}
