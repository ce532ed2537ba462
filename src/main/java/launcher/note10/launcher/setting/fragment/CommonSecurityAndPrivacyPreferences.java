/*
 * Builds the security and privacy settings screen from an XML resource and attaches a listener to
 * each preference that needs behaviour. Options include opening the hidden-apps list, locking
 * hidden apps, unlocking with a fingerprint, changing the unlock pattern, choosing apps and a
 * two-finger swipe gesture. The lock toggle and the fingerprint toggle are linked: turning off the
 * lock also clears fingerprint unlock, and fingerprint unlock cannot be switched on while the
 * device reports no enrolled fingerprints. The first time a prime user arrives from the
 * hidden-apps screen, both locks are switched on automatically.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.ChoseAppsActivity;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.FingerprintCore;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.GestureHelper;

import unnamed.MaterialDialogThemeResolver;
import unnamed.PrefsHelper;

public class CommonSecurityAndPrivacyPreferences extends SettingPreFragment {

    private TwoStatePreference pref_common_lock_hidden_app;
    private TwoStatePreference pref_common_unlock_by_fingerprint;

    public CommonSecurityAndPrivacyPreferences() {
    }

    /**
     * A static accessor used by the lock toggle's listener to reach the fingerprint preference.
     */
    public static TwoStatePreference getPrefCommonUnlockByFingerprint(CommonSecurityAndPrivacyPreferences app) {
        return app.pref_common_unlock_by_fingerprint;
    }


    public static void showFingerprintNotEnrolledDialog(CommonSecurityAndPrivacyPreferences app) {
        MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(app.getContext(), MaterialDialogThemeResolver.resolveDialogTheme(app.getContext()));
        adb
                .setMessage(R.string.fingerprint_recognition_not_enrolled)
                .setPositiveButton(R.string.ok,
                        (dialog, which) -> {
                            Intent settings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                app.getContext().startActivity(settings);
                            } catch (Exception ignored) {
                            }
                        }
                )
                .setNegativeButton(R.string.diy_cancel, null)
                .show();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.pref_common_security_and_privacy_title);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_common_security);

        Preference pref = findPreference("pref_hide_app");
        if (pref != null) {
            pref.setOnPreferenceClickListener(preference -> {
                HideAppsShowActivity.startActivity(getActivity());
                return false;
            });
        }
        pref_common_lock_hidden_app = (TwoStatePreference) findPreference("pref_common_lock_hidden_app");
        pref_common_unlock_by_fingerprint = (TwoStatePreference) findPreference("pref_common_unlock_by_fingerprint");
        // The packageName + "_preferences" file is the default shared preferences file. The
        // "isFirstFromHideApp" key defaults to true, so the first visit counts as first.
        SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // This runs only once, because the flag is written false before anything else.
        // getArguments() must be non-null here.
        if (getArguments().getBoolean("is_from_hide_app_activity", false) && prefs.getBoolean("isFirstFromHideApp", true) && OsUtil.isPrimeUser(getActivity())) {
            //这次进入是离开隐藏应用时设置的
            PrefsHelper.getInstance(getContext()).putBoolean(getActivity().getPackageName() + "_preferences", "isFirstFromHideApp", false);
            if (pref_common_lock_hidden_app != null) {
                pref_common_lock_hidden_app.setChecked(true);
            }
            FingerprintCore fingerprintCore = new FingerprintCore(getContext());
            chainingOut:
            {
                // Fingerprint unlock is switched on only when the hardware is supported and at
                // least one fingerprint is enrolled. Otherwise only the hidden-app lock gets
                // checked.
                if (fingerprintCore.isSupport()) {
                    if (fingerprintCore.isHasEnrolledFingerprints()) {
                        if (pref_common_unlock_by_fingerprint != null) {
                            pref_common_unlock_by_fingerprint.setChecked(true);
                            break chainingOut;
                        }
                    }
                }

            }
        }

        // The platform fingerprint API begins at Android M, so the fingerprint option is removed
        // from the screen on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (pref_common_unlock_by_fingerprint != null) {
                getPreferenceScreen().removePreference(pref_common_unlock_by_fingerprint);
            }
        }

        if (pref_common_lock_hidden_app != null) {
            pref_common_lock_hidden_app.setOnPreferenceChangeListener((permission, newValue) -> {
                // Turning the lock off also unchecks fingerprint unlock. Either way the method
                // returns true, so the new lock value is saved.
                if (!((Boolean) newValue)) {
                    if (getPrefCommonUnlockByFingerprint(CommonSecurityAndPrivacyPreferences.this) != null) {
                        getPrefCommonUnlockByFingerprint(CommonSecurityAndPrivacyPreferences.this).setChecked(false);
                        return true;
                    }
                }

                return true;
            });
        }

        if (pref_common_unlock_by_fingerprint != null) {
            pref_common_unlock_by_fingerprint.setOnPreferenceChangeListener((permission, newValue) -> {
                FingerprintCore fingerprintCore = new FingerprintCore(getContext());
                if ((Boolean) newValue) {
                    // A device without fingerprint support still accepts the change. Only a
                    // supported device with no enrolled fingerprints is refused, and returning
                    // false keeps the toggle unchecked.
                    if (fingerprintCore.isSupport() && !(fingerprintCore.isHasEnrolledFingerprints())) {
                        showFingerprintNotEnrolledDialog(CommonSecurityAndPrivacyPreferences.this);
                        return false;
                    } else {
                        return true;
                    }
                }

                return true;
            });
        }

        final Preference preferenceChangeUnlockPattern = findPreference("pref_common_change_unlock_pattern");
        if (preferenceChangeUnlockPattern != null) {
            preferenceChangeUnlockPattern.setOnPreferenceClickListener(preference -> {
                // Starts the pattern chooser with request code 1100.
                ChooseLockPattern.startChooseLockActivity(mContext, 1100, false);
                return true;
            });
        }

        final Preference preferenceSelectApplication = findPreference("pref_common_select_application");
        if (preferenceSelectApplication != null) {
            preferenceSelectApplication.setOnPreferenceClickListener(preference -> {
                // The current selection is stored as a string under this preference's own key and
                // converted to a component name list. The picker result comes back under request
                // code 68.
                ChoseAppsActivity.startForResult(getActivity(), OsUtil.getComponentNameList(PreferenceManager
                        .getDefaultSharedPreferences(mContext)
                        .getString("pref_common_select_application", "")), "launcher.note10.launcher",
                        getString(R.string.pref_common_select_application_title), 68);
                return true;
            });
        }

        final TwoStatePreference swipeUp = (TwoStatePreference) findPreference("pref_swipe_up_hide_apps");
        if (swipeUp != null) {
            // The toggle shows as checked only when the stored two-finger-up gesture value is 1.
            swipeUp.setChecked(GestureHelper.getGestureTwoFingersUp(mContext) == Integer.parseInt("1"));
            swipeUp.setOnPreferenceChangeListener((preference, newValue) -> {
                Context context = mContext;
                // Writes "1" or "0" to the gesture key in the helper's preferences file, not to
                // this preference's own key.
                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context),
                        "pref_gesture_two_fingers_up", (Boolean) newValue ? "1" : "0");
                // The global flag stays on while either the two-finger-up or the two-finger-down
                // gesture is enabled.
                Workspace.sTwoFingersUpDownOn = (Boolean) newValue || GestureHelper.getGestureTwoFingersDown(context) != 0;
                return true;
            });
        }

        FragmentActivity activity = getActivity();
        // For users who are not prime, the lock toggle gets the prime-only click handling from
        // SettingsActivity.
        if (activity != null && !OsUtil.isPrimeUser(activity)) {
            // setup hide app
            TwoStatePreference preference = pref_common_lock_hidden_app;
            if (preference != null) {
                SettingsActivity.setupPrimePreferenceClick(activity, preference);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference to the hidden-app lock toggle when the fragment is destroyed.
        this.pref_common_lock_hidden_app = null;
    }
}
