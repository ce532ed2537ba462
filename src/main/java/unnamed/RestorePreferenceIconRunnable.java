/*
 * Puts back a preference's saved icon and icon-space setting when run, undoing a temporary
 * highlight.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

/** Gives a setting back the icon it had before the search highlighted it. */
public final class RestorePreferenceIconRunnable implements Runnable {
    private final Preference preference;
    private final Drawable icon;
    private final boolean iconSpaceReserved;

    public RestorePreferenceIconRunnable(Preference preference, Drawable icon, boolean iconSpaceReserved) {
        this.preference = preference;
        this.icon = icon;
        this.iconSpaceReserved = iconSpaceReserved;
    }

    @Override
    public void run() {
        // Both values are restored so the layout returns to what it was, including reserved space
        // when there is no icon.
        preference.setIcon(icon);
        preference.setIconSpaceReserved(iconSpaceReserved);
    }
}
