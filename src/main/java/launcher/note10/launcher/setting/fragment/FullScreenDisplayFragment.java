/*
 * Shows the full-screen display settings from preference_full_screen_display and, once per
 * creation, a long toast with the accessibility_disable_toast message.
 */
package launcher.note10.launcher.setting.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import launcher.note10.launcher.R;

public class FullScreenDisplayFragment extends SettingPreFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_full_screen_display);
        FragmentActivity activity = getActivity();
        // getActivity returns null when the fragment is detached, and then the toast is skipped.
        if (activity != null) {
            Toast.makeText(activity, R.string.accessibility_disable_toast, Toast.LENGTH_LONG).show();
        }
    }
}
