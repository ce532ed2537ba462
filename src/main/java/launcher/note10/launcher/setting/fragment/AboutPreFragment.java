package launcher.note10.launcher.setting.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.preference.Preference;

import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.dialog.LikeRateDialog;
import launcher.note10.launcher.util.OsUtil;

import unnamed.PrefsHelper;
import unnamed.ScreenMetrics;

/** The about screen (preference_about): the app's name and version. It also holds the rate prompt. */
public class AboutPreFragment extends SettingPreFragment {

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.setting_about_title);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_about);
        Preference version = findPreference("pref_version");
        if (version != null) {
            try {
                version.setSummary(getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks the user to rate the app: Go opens its store page and remembers that the user rated
     * ("key_already_rate"), Feedback opens a mail to the makers.
     */
    public static void showNoticesPrefDialog(final Activity activity) {
        final LikeRateDialog dialog = new LikeRateDialog(activity);
        dialog.setGoButtonOnclickListener(() -> {
            dialog.dismiss();
            PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefsName(activity), "key_already_rate", true);
            OsUtil.gotoGooglePlay(activity, activity.getPackageName());
        });
        dialog.setFeedbackButtonOnclickListener(() -> {
            dialog.dismiss();
            ScreenMetrics.sendFeedback(activity);
        });
        dialog.show();
    }
}
