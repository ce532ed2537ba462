/*
 * A base for settings screens that sets the host activity's title from the fragment's arguments
 * and hands clicks on fragment-backed preferences to the activity. Its own onCreatePreferences is
 * final and empty, so subclasses must load their preferences elsewhere, for example in onCreate.
 */
package launcher.note10.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import launcher.note10.launcher.R;

public class BasePreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Assigned in onCreate. It is null before then and whenever the fragment has no activity.
     */
    public Context mContext;

    public String getTitle() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // If this argument is missing or empty, the method falls back to the app name.
            final String title = arguments.getString(":android:show_fragment_title");
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // The activity handles navigation only when the preference names a fragment and the
        // activity implements the callback. Every other click goes to the default handling.
        if (preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) {
            return ((OnPreferenceStartFragmentCallback) getActivity())
                    .onPreferenceStartFragment(this, preference);
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // The title is set once the view exists, and subclasses can change it by overriding
            // getTitle().
            activity.setTitle(getTitle());
        }
    }
}
