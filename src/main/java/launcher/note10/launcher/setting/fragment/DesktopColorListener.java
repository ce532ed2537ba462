/*
 * Handles a color picked for a DesktopPreFragment preference by reading the new value as an
 * Integer and writing it through PrefsHelper into the preferences file named by
 * PrefsHelper.getPrefsName. It uses the same key and the same write as DrawerColorListener.
 */
package launcher.note10.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.PrefsHelper;

/**
 * Stores the picked color obj as "pref_drawer_bg_color". It always returns true, so the
 * preference change is kept.
 */
public final class DesktopColorListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment listener;
    public final Object value;

    public DesktopColorListener(DesktopPreFragment listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The activity of the owning fragment is the context for both the PrefsHelper instance and
        // the lookup of the preferences file name.
        FragmentActivity activity = this.listener.getActivity();
        // The cast needs the preference to supply an Integer: any other type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        PrefsHelper.getInstance(activity).putInt(intValue, PrefsHelper.getPrefsName(activity), "pref_drawer_bg_color");
        return true;
    }
}
