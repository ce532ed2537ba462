/*
 * Loads the quick-ball preferences from preference_quick_ball and shows a long
 * accessibility_disable_toast message every time the fragment is created.
 */
package launcher.note10.launcher.setting.fragment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import launcher.note10.launcher.R;

public class QuickBallFragment extends SettingPreFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_quick_ball);
        FragmentActivity activity = getActivity();
        // getActivity can return null when the fragment is detached, and the toast is skipped
        // then.
        if (activity != null) {
            Toast.makeText(activity, R.string.accessibility_disable_toast, Toast.LENGTH_LONG).show();
        }
    }
}
