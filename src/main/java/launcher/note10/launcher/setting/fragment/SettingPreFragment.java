/*
 * A preference fragment that chooses its context by platform level and stores the application
 * context in mContext once it is created.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;

import launcher.note10.launcher.Utilities;

public class SettingPreFragment extends BasePreferenceFragment {
    @Override
    public final Context getContext() {
        // Below Marshmallow, the hosting activity is returned instead of the superclass context.
        if (Utilities.ATLEAST_MARSHMALLOW) {
            return super.getContext();
        }
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept rather than the activity, so mContext does not hold on
        // to the activity.
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView();
    }
}
