/*
 * Shows the sidebar settings by loading preference_sidebar into the SettingPreFragment base.
 */
package launcher.note10.launcher.setting.fragment;

import android.os.Bundle;

import launcher.note10.launcher.R;

public class SidebarPreFragment extends SettingPreFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_sidebar);
    }
}
