package launcher.note10.launcher.setting.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import unnamed.PrefsHelper;

/**
 * Stores the color fixed at construction, not the new value obj, as "pref_drawer_bg_color". It
 * always returns true, so the preference change is kept.
 */
public final class DesktopColorListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment$4 listener;
    public final Object value;

    public DesktopColorListener(DesktopPreFragment$4 listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        FragmentActivity activity = this.listener.this$0.getActivity();
        int intValue = ((Integer) this.value).intValue();
        PrefsHelper.getInstance(activity).putInt(intValue, PrefsHelper.getPrefsName(activity), "pref_drawer_bg_color");
        return true;
    }
}
