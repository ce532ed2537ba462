/*
 * Builds the launcher's top-level settings list from preference_headers and wires its entries to
 * actions: switching the default home app, the rating prompt, badge settings, pattern-guarded
 * security settings and a search screen. onCreate hides, retitles or passes entries to
 * replacePrimePreference according to build flags and SettingsActivity.isCharge, and counts
 * openings so the rating dialog appears once the stored count reaches 10. The default-launcher
 * switch and onResume share two flags: the change listener marks the summary stale and records
 * that the user tried to set the default. onResume then resolves the current home app, rewrites
 * the switch and summary, and may offer a single try-again dialog.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import java.util.List;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.badge.badgesetting.NotificationBadgeActivity;
import launcher.note10.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.note10.launcher.dialog.TryAgainSetDefaultDesktopDialog.OnButtonClickListener;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.setting.SettingsActivity;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

public class LauncherSettingFragment extends SettingPreFragment {

    /**
     * Null when the resource has no such key, which is why every use is guarded.
     */
    private TwoStatePreference pref_set_default_launcher;
    /**
     * Starts true so the first resume always refreshes the switch; the listeners set it again
     * after a default-home change, and onResume clears it.
     */
    private boolean isUpdataDefaultLauncherSummarry = true;
    /**
     * Set when the user switches the default on while another home app is default; onResume reads
     * it once to decide on the try-again dialog and then clears it.
     */
    private boolean isClickSetDefaultDesktopButton = false;
    /**
     * Remaining showings of the try-again dialog for this fragment instance; it starts at 1 and
     * drops by one per showing, so the dialog appears at most once.
     */
    private int showTryAgainNumbers = 1;

    /**
     * Static accessors let the anonymous listeners reach this fragment's state.
     */
    public static TwoStatePreference getPrefSetDefaultLauncher(LauncherSettingFragment launcherSettingFragment) {
        return launcherSettingFragment.pref_set_default_launcher;
    }

    /**
     * This only ever sets the flag to true; onResume is what clears it.
     */
    public static void setClickSetDefaultDesktopButton(LauncherSettingFragment launcherSettingFragment) {
        launcherSettingFragment.isClickSetDefaultDesktopButton = true;
    }

    /**
     * Marks the summary stale so the next onResume resolves the current home app again.
     */
    public static void setUpdataDefaultLauncherSummarry(LauncherSettingFragment launcherSettingFragment) {
        launcherSettingFragment.isUpdataDefaultLauncherSummarry = true;
    }

    @Override // launcher.note10.launcher.setting.fragment.SettingPreFragment
    public final String getTitle() {
        return getResources().getString(R.string.settings_button_text);
    }

    @Override
    public final void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // -1 is Activity.RESULT_OK, so only a successful pattern setup or unlock under
        // REQUEST_UNLOCK opens the security and privacy screen; cancelling leaves the user here.
        if (request == REQUEST_UNLOCK && result == -1) {
            Context context = getActivity();
            context.startActivity(new Intent(context, CommonSecurityAndPrivacyPreferences.class));
        }
    }

    /**
     * Passed to both the pattern-choosing and pattern-unlock activities so onActivityResult
     * recognises a return from either.
     */
    private static final int REQUEST_UNLOCK = 1102;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findPreference call, or every lookup below returns null.
        addPreferencesFromResource(R.xml.preference_headers);
        final FragmentActivity activity = getActivity();
        pref_set_default_launcher = (TwoStatePreference) findPreference("pref_set_default_launcher");
        if (pref_set_default_launcher != null) {
            pref_set_default_launcher.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    setUpdataDefaultLauncherSummarry(LauncherSettingFragment.this);
                    // Switching on needs nothing more if the switch is already checked or this app
                    // is already default; otherwise HomeReset is called and both flags are set so
                    // onResume refreshes the summary and can offer the try-again dialog.
                    if (((Boolean) newValue).booleanValue()) {
                        if (getPrefSetDefaultLauncher(LauncherSettingFragment.this).isChecked() || SettingsActivity.isDefaultLauncher(LauncherSettingFragment.this.getActivity())) {
                            return true;
                        }
                        HomeReset.resetDefaultHome(LauncherSettingFragment.this.getActivity());
                        setUpdataDefaultLauncherSummarry(LauncherSettingFragment.this);
                        setClickSetDefaultDesktopButton(LauncherSettingFragment.this);
                    } else if (getPrefSetDefaultLauncher(LauncherSettingFragment.this).isChecked()) {
                        // Switching off calls HomeReset only when the switch showed this app as
                        // default, and does not arm the try-again dialog.
                        HomeReset.resetDefaultHome(LauncherSettingFragment.this.getActivity());
                    }
                    // Accepting the change lets the switch flip at once; onResume later rewrites
                    // its checked state from the home app that actually resolves.
                    return true;
                }
            });
        }
        Preference preference = findPreference("pref_rate");
        if (preference != null) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    AboutPreFragment.showNoticesPrefDialog(LauncherSettingFragment.this.getActivity());
                    // Returning false leaves the click unconsumed, so the preference's default
                    // handling still runs after the dialog is shown.
                    return false;
                }
            });
        }
        Preference preference2 = findPreference("counter");
        if (preference2 != null) {
            preference2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    Context activity = LauncherSettingFragment.this.getActivity();
                    activity.startActivity(new Intent(activity, NotificationBadgeActivity.class));
                    return false;
                }
            });
            // The badge entry goes through replacePrimePreference only when SettingsActivity
            // reports isCharge as false; otherwise it stays as declared.
            if (activity instanceof SettingsActivity) {
                if (!((SettingsActivity) activity).isCharge()) {
                    SettingsActivity.replacePrimePreference(activity, preference2);
                }
            }
        }
        Preference preference3 = findPreference("quickball");
        if (preference3 != null) {
            // With IS_PIE_LAUNCHER set, the quick-ball and full-screen entries go through
            // replacePrimePreference; otherwise they are removed from their parent group, which is
            // skipped if the parent is null.
            if (Utilities.IS_PIE_LAUNCHER) {
                SettingsActivity.replacePrimePreference(activity, preference3);
            } else {
                PreferenceGroup parent = ((PreferenceGroup) preference3.getParent());
                if (parent != null) {
                    parent.removePreference(preference3);
                }
            }
        }
        Preference preference4 = findPreference("fullscreendisplay");
        if (preference4 != null) {
            if (Utilities.IS_PIE_LAUNCHER) {
                SettingsActivity.replacePrimePreference(activity, preference4);
            } else {
                PreferenceGroup parent2 = ((PreferenceGroup) preference4.getParent());
                if (parent2 != null) {
                    parent2.removePreference(preference4);
                }
            }
        }
        // The gesture entry depends only on isCharge, not on any build flag.
        if (activity instanceof SettingsActivity) {
            if (!((SettingsActivity) activity).isCharge()) {
                Preference prefs = findPreference("gesture");
                if (prefs != null) {
                    SettingsActivity.replacePrimePreference(activity, prefs);
                }
            }
        }
        // With IS_3D_DROID_LAUNCHER or IS_NOTE_LAUNCHER set, the drawer entry stays and the
        // desktop entry is retitled; in every other case the drawer entry is removed.
        if (Utilities.IS_3D_DROID_LAUNCHER || Utilities.IS_NOTE_LAUNCHER) {
            Preference prefs = findPreference("desktop");
            if (prefs != null) {
                prefs.setTitle(R.string.pref_desktop_folder_title);
            }
        } else {
            Preference prefs = findPreference("drawer");
            if (prefs != null) {
                PreferenceGroup parent3 = prefs.getParent();
                if (parent3 != null) {
                    parent3.removePreference(prefs);
                }
            }
        }
        Preference preference5 = findPreference("pref_common_security_and_privacy");
        if (preference5 != null) {
            preference5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    String getCommonPasswordPatternData = i.getCommonChangeUnlockPattern(mContext);
                    // A null or empty stored pattern sends the user to create one; otherwise they
                    // must unlock with the existing one, and both activities report back under
                    // REQUEST_UNLOCK.
                    if (getCommonPasswordPatternData == null || getCommonPasswordPatternData.isEmpty()) {
                        ChooseLockPattern.startChooseLockActivity(LauncherSettingFragment.this.getActivity(), REQUEST_UNLOCK, Boolean.valueOf(false));
                    } else {
                        UnlockPatternActivity.startUnlockActivity(LauncherSettingFragment.this.getActivity(), REQUEST_UNLOCK);
                    }
                    return false;
                }
            });
        }
        Preference preference6 = findPreference("setting_search");
        if (preference6 != null) {
            preference6.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    SearchFragment searchFragment = new SearchFragment();
                    FragmentTransaction beginTransaction = LauncherSettingFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                    // Replacing the container and adding to the back stack means Back pops
                    // SearchFragment and restores this list.
                    beginTransaction.replace(R.id.fragment_container, searchFragment, null);
                    beginTransaction.addToBackStack(null);
                    beginTransaction.commit();
                    return false;
                }
            });
        }
        // The counter lives under "count" in the "<package>_preferences" file, the same file
        // getDefaultSharedPreferences uses for key_already_rate.
        int count = getActivity().getSharedPreferences(getActivity().getPackageName() + "_preferences", Context.MODE_PRIVATE).getInt("count", 0);
        // Until the user has rated, a count of 10 or more shows the rating dialog and resets the
        // count to 0; a read of 10 shows it and writes back 1, while a read of 3 writes 4.
        if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("key_already_rate", false) && count >= 10) {
            AboutPreFragment.showNoticesPrefDialog(getActivity());
            count = 0;
        }
        // Passes count + 1, the preferences file name and the "count" key to PrefsHelper on every
        // creation, including right after the dialog.
        PrefsHelper.getInstance(getContext()).putInt(count + 1, getActivity().getPackageName() + "_preferences", "count");
    }

    @Override
    public final void onResume() {
        String currentHomePackageName;
        super.onResume();
        // The home lookup is skipped unless the summary is stale or
        // SettingsActivity.isDefaultLauncher returns true.
        if ((isUpdataDefaultLauncherSummarry || SettingsActivity.isDefaultLauncher(getContext())) && pref_set_default_launcher != null) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // With flags 0 this returns the preferred HOME activity when one is set; with no
            // preference the platform returns its own resolver, whose package is "android".
            ResolveInfo resolveActivity = this.mContext.getPackageManager().resolveActivity(intent, 0);
            // Three cases map straight to a display string: no activity info gives null, the
            // "android" package gives the no-default text, and this app's own package gives its
            // app name.
            if (resolveActivity.activityInfo == null) {
                currentHomePackageName = null;
            } else if (resolveActivity.activityInfo.packageName.equals("android")) {
                currentHomePackageName = getString(R.string.more_no_default_selected);
            } else if (TextUtils.equals("launcher.note10.launcher", resolveActivity.activityInfo.packageName)) {
                currentHomePackageName = getResources().getString(R.string.app_name);
            } else {
                Context context = this.mContext;
                ActivityInfo activityInfo = resolveActivity.activityInfo;
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                String appPackageName = applicationInfo.packageName;
                String appClassName = applicationInfo.className;
                String activityPackageName = activityInfo.packageName;
                String activityName = activityInfo.name;
                int length;
                // length chooses how launcher entries are matched: 1 by application class and
                // package, 2 by activity name and package, 3 by either.
                if ((appPackageName != null && appClassName != null) || activityPackageName == null || activityName == null) {
                    length = 3;
                } else {
                    length = 2;
                }
                if (appPackageName != null && appClassName != null && (activityPackageName == null || activityName == null)) {
                    length = 1;
                }
                if (appPackageName != null && appClassName != null && activityPackageName != null && activityName != null) {
                    length = 3;
                }
                currentHomePackageName = null;
                // When all four names are present, length ends at 3; only then does the search
                // run, and a match on either the application identity or the activity identity is
                // accepted.
                if (appPackageName != null && appClassName != null && activityPackageName != null && activityName != null) {
                    Intent intent2 = new Intent("android.intent.action.MAIN", null);
                    intent2.addCategory("android.intent.category.LAUNCHER");
                    PackageManager packageManager = null;
                    List<ResolveInfo> results = null;
                    // Query failures are swallowed; a null manager or list leaves the label null,
                    // so the switch ends unchecked.
                    try {
                        packageManager = context.getPackageManager();
                        results = packageManager.queryIntentActivities(intent2, 0);
                    } catch (Exception ignored) {
                    }
                    if (packageManager != null && results != null) {
                        int max = results.size();
                        // Look up the label of the launcher activity that matches the current home app
                        search:
                        for (int index = 0; index < max; index++) {
                            ResolveInfo resolveInfo = results.get(index);
                            if (resolveInfo != null) {
                                // The labelled break stops at the first match, so when several
                                // LAUNCHER activities match, the earliest in query order supplies
                                // the label.
                                switch (length) {
                                    case 1:
                                        if (appClassName.equals(resolveInfo.activityInfo.applicationInfo.className) && appPackageName.equals(resolveInfo.activityInfo.applicationInfo.packageName)) {
                                            currentHomePackageName = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                                            break search;
                                        }
                                        break;
                                    case 2:
                                        if (activityName.equals(resolveInfo.activityInfo.name) && activityPackageName.equals(resolveInfo.activityInfo.packageName)) {
                                            currentHomePackageName = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                                            break search;
                                        }
                                        break;
                                    case 3:
                                        if ((appClassName.equals(resolveInfo.activityInfo.applicationInfo.className) && appPackageName.equals(resolveInfo.activityInfo.applicationInfo.packageName)) || (activityName.equals(resolveInfo.activityInfo.name) && activityPackageName.equals(resolveInfo.activityInfo.packageName))) {
                                            currentHomePackageName = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                                            break search;
                                        }
                                }
                            }
                        }
                    }
                }
            }
            // The switch is checked only when the resolved label equals this app's name; otherwise
            // the summary becomes set_as_default_launcher formatted with the app name.
            String summary = getResources().getString(R.string.app_name);
            if (TextUtils.equals(summary, currentHomePackageName)) {
                Utilities.setCheckBoxPreferenceCheck(pref_set_default_launcher, true);
            } else {
                Utilities.setCheckBoxPreferenceCheck(pref_set_default_launcher, false);
                summary = getResources().getString(R.string.set_as_default_launcher, summary);
            }
            pref_set_default_launcher.setSummary(summary);
            // Cleared so later resumes skip the lookup until a listener marks it stale again or
            // this app is default.
            isUpdataDefaultLauncherSummarry = false;
        }
        // The try-again dialog appears only if the user asked to set the default, this app still
        // is not default on return, and the one allowed showing is unused.
        if (showTryAgainNumbers != 0 && isClickSetDefaultDesktopButton && !SettingsActivity.isDefaultLauncher(getContext())) {
            final Context temp = getContext();
            final TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(temp);
            dialog.setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public final void onButtonClick() {
                    // The button calls HomeReset again and re-arms both flags so the next resume
                    // refreshes the summary; the dialog cannot return because showTryAgainNumbers
                    // is already 0.
                    dialog.dismiss();
                    HomeReset.resetDefaultHome(temp);
                    setClickSetDefaultDesktopButton(LauncherSettingFragment.this);
                    setUpdataDefaultLauncherSummarry(LauncherSettingFragment.this);
                }
            });
            dialog.show();
            // Clearing the flag and spending the count here stops later resumes from reopening the
            // dialog.
            isClickSetDefaultDesktopButton = false;
            showTryAgainNumbers--;
        }
    }
}
