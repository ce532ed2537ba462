/*
 * Loads the dock settings XML and, when the "pref_dock_bg" entry exists, attaches a MultiCallback
 * with selector 3 as its click listener.
 */
package launcher.note10.launcher.setting.fragment;

import android.os.Bundle;

import androidx.preference.Preference;

import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.pref.CheckBoxPreference;

import unnamed.MultiCallback;

public class DockPreFragment extends SettingPreFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preference_dock);

        Preference dock_bg = findPreference("pref_dock_bg");
        if (dock_bg != null) {
            dock_bg.setOnPreferenceClickListener(new MultiCallback(this, 3));
        }

        CheckBoxPreference checkbox_add_allapps = (CheckBoxPreference) findPreference("pref_add_allapp");
    }
}
