/*
 * Writes the color picked for a DrawerPreFragment preference into the drawer background color key,
 * using the fragment's activity as the context for PrefsHelper. It accepts every change.
 */
package launcher.note10.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.PrefsHelper;

public final class DrawerColorListener implements Preference.OnPreferenceChangeListener {
    public final DrawerPreFragment listener;

    public DrawerColorListener(DrawerPreFragment listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        FragmentActivity activity = this.listener.getActivity();
        // The new value must be an Integer, so a null or any other type fails here before anything
        // is stored.
        int intValue = ((Integer) obj).intValue();
        PrefsHelper.getInstance(activity).putInt(intValue, PrefsHelper.getPrefsName(activity), "pref_drawer_bg_color");
        // Returning true lets the Preference framework keep the new value as well as the
        // PrefsHelper write.
        return true;
    }
}
