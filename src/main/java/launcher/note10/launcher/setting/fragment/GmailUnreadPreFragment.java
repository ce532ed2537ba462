/*
 * Shows the Gmail unread-count switch and guards turning it on. Without Gmail's read permission
 * the change is refused and a dialog explains why. Its OK button hands the permission list to
 * RestoreClickListener. A granted result for request code 2001 then switches the count on.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import launcher.note10.launcher.R;

import unnamed.MaterialDialogThemeResolver;
import unnamed.RestoreClickListener;

/**
 * The unread Gmail badge screen (preference_gmail_unread), opened by the Gmail row of the badge
 * settings. Turning the count on first asks for Gmail's read permission (request 2001).
 */
public class GmailUnreadPreFragment extends SettingPreFragment {
    /**
     * Only index 0 is read, both for the check and for the request.
     */
    static final String[] PERMISSIONS = {"com.google.android.gm.permission.READ_CONTENT_PROVIDER"};

    private TwoStatePreference mUnreadCount;

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.pref_unread_gmail_title);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_gmail_unread);
        mUnreadCount = (TwoStatePreference) findPreference("pref_more_unread_gmail_count");
        if (mUnreadCount != null) {
            // Turning the switch off always goes through; turning it on goes through only when the
            // permission is already granted.
            mUnreadCount.setOnPreferenceChangeListener((preference, newValue) -> {
                if ((Boolean) newValue && ContextCompat.checkSelfPermission(getActivity(), PERMISSIONS[0])
                        != PackageManager.PERMISSION_GRANTED) {
                    new MaterialAlertDialogBuilder(getActivity(), MaterialDialogThemeResolver.resolveDialogTheme(getActivity()))
                            .setMessage(R.string.pref_unread_gmail_permission)
                            .setPositiveButton(R.string.ok, new RestoreClickListener(0, this, PERMISSIONS))
                            .setNegativeButton(R.string.diy_cancel, null)
                            .show();
                    // Returning false rejects the change, so the switch stays off while the user
                    // decides.
                    return false;
                }
                return true;
            });
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, leaves the switch alone, and
        // so does a denial.
        if (requestCode == 2001 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mUnreadCount != null) {
            // setChecked stores the new value without calling the change listener, so the
            // permission check does not run again.
            mUnreadCount.setChecked(true);
        }
    }
}
