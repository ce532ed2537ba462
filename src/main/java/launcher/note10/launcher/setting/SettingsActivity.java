/*
 * Hosts the launcher's settings screens in one activity. onCreate picks a start fragment from the
 * "fragment_title" extra, can first send the user through a pattern lock when opened from the
 * hide-app flow, and adds the fragment under that title as its tag. Child screens opened through
 * onPreferenceStartFragment replace the container under the same tag and go on the back stack, so
 * syncToolbarTitle can find the visible fragment after each back stack change. Static helpers
 * restyle preferences for non-prime users and wrap their listeners with a prime dialog.
 * isDefaultLauncher caches its answer in static fields, and the activity reads it at creation and
 * on each resume so back press can compare the two readings.
 */
package launcher.note10.launcher.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.bidding.ext.BiddingHelper;
import com.midelor.compat.ComponentKey;

import java.util.List;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import launcher.note10.launcher.setting.fragment.DrawerPreFragment;
import launcher.note10.launcher.setting.fragment.FullScreenDisplayFragment;
import launcher.note10.launcher.setting.fragment.GesturePreFragment;
import launcher.note10.launcher.setting.fragment.GmailUnreadPreFragment;
import launcher.note10.launcher.setting.fragment.LauncherSettingFragment;
import launcher.note10.launcher.setting.fragment.QuickBallFragment;
import launcher.note10.launcher.setting.fragment.SettingPreFragment;
import launcher.note10.launcher.util.OsUtil;

import me.jessyan.autosize.internal.CancelAdapt;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;
import unnamed.ToastMaker;
import unnamed.UiUtils;

public class SettingsActivity extends MyCompatToolbarActivity implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, CancelAdapt {
    /**
     * Prime status captured once at the end of onCreate and returned by isCharge(); the shown code
     * does not refresh it later.
     */
    private boolean isCharge;
    /**
     * Cached answer of isDefaultLauncher, shared by every instance in the process; it is returned
     * directly only once ISCHECK is 1.
     */
    private static boolean DEFAULT_LAUNCHER = false;
    /**
     * Starts at -1 (not checked); set to 1 after a definite answer, after which isDefaultLauncher
     * returns the cache unless forced. The no-default branch leaves it unchanged, so that case is
     * resolved again on each call.
     */
    private static int ISCHECK = -1;

    /**
     * Fragment 标题
     */
    private String mFragmentTitle = "SETTINGS_FRAGMENT";

    /**
     * Set only when the prime screen is launched on a 3D effect build; onResume runs it once and
     * clears it, closing settings if the user is still not prime on return.
     */
    Runnable finishRunnable;

    /**
     * Counts onCreate calls across all instances in this process; the package check below starts
     * on the third creation.
     */
    static int S_COUNT = 0;

    /**
     * Limits the package check to a single run per process; it is cleared after the first check.
     */
    public static boolean abxFlag = true;


    /**
     * One-shot switch: set it to true to make the next isDefaultLauncher call resolve again; its
     * finally block resets it.
     */
    public static boolean sForceCheckIsDefaultLauncher = false;

    /**
     * Start fragment built in onCreate; stays null when a fragment with the current tag already
     * exists.
     */
    private SettingPreFragment topLevelPreferences = null;

    @Override
    public void onCreate(@Nullable Bundle b) {
        /*
         * 此处的Fragment统一由我们自行处理Restore逻辑,不需要系统来重建Fragment
         */
        EdgeToEdge.enable(this);
        // Dropping saved fragment state stops the framework from restoring fragments, so after a
        // recreate the lookup below finds none and one fresh fragment is added instead of two
        // stacking in the container.
        if (b != null) {
            b.remove("android:support:fragments");
            b.remove("android:fragments");
        }
        super.onCreate(b);
        setContentView(R.layout.appearence_settings_activity);

        final Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is absent; TextUtils.equals then matches no named screen and
            // falls through to the main settings, which resets the tag.
            mFragmentTitle = intent.getStringExtra("fragment_title");

            final boolean hideApp = intent.getBooleanExtra("is_from_hide_app_activity", false);
            // Request code 1102 ties this to onActivityResult: a new pattern is chosen when none
            // is stored, otherwise the stored one must be entered, and RESULT_OK then opens the
            // privacy preferences.
            if (hideApp) {
                final String ORIGINAL_PATTERN_KEY = i.getCommonChangeUnlockPattern(this);
                if (ORIGINAL_PATTERN_KEY == null || ORIGINAL_PATTERN_KEY.isEmpty()) {
                    ChooseLockPattern.startChooseLockActivity(this, 1102, Boolean.TRUE);
                } else {
                    UnlockPatternActivity.startUnlockActivity(this, 1102);
                }
            }
        }
        if (getSupportFragmentManager().findFragmentByTag(mFragmentTitle) == null) {
            //自定义设置等二级界面
            if (TextUtils.equals(mFragmentTitle, "Draw")) {
                topLevelPreferences = new DrawerPreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "gueture")) {
                topLevelPreferences = new GesturePreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "unread_gmail")) {
                topLevelPreferences = new GmailUnreadPreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "quick_ball")) {
                topLevelPreferences = new QuickBallFragment();
            } else if (TextUtils.equals(mFragmentTitle, "full_screen_display")) {
                topLevelPreferences = new FullScreenDisplayFragment();
            } else {
                //返回首页或进入桌面设置
                topLevelPreferences = new LauncherSettingFragment();
                // Normalizes the tag so syncToolbarTitle and onPreferenceStartFragment look up the
                // main screen under one fixed name.
                mFragmentTitle = "SETTINGS_FRAGMENT";
                boolean isRate = getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getBoolean("key_already_rate", false);
                //进入次数
                int count = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE).getInt("count", 0);
                // On one entry either the prime screen or the premium dialog is offered, never
                // both.
                if (Security.showPrimeActivityTips(this, "pref_setting_show_prime_times")) {
                    PrimeActivity.start(this);
                    if (Utilities.IS_3D_EFFECT_LAUNCHER) {
                        finishRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (!OsUtil.isPrimeUser(SettingsActivity.this)) {
                                    finish();
                                }
                            }
                        };
                    }
                } else {
                    // The dialog shows when the user has rated or has entered fewer than 10 times;
                    // for example count 3 shows it, while count 12 without a rating does not. CN
                    // builds skip it.
                    if (isRate || count < 10) {
                        if (!Utilities.IS_3D_CN) {
                            OsUtil.showPremiumDialog(this, "setting");
                        }
                    }
                }
            }
            // The outer check covered the original tag, but mFragmentTitle may have been reset
            // above, so the new tag is checked again before adding.
            final FragmentManager fragmentManager2 = getSupportFragmentManager();
            Fragment fragmentByTag = fragmentManager2.findFragmentByTag(mFragmentTitle);
            if (fragmentByTag != null) {
                androidx.fragment.app.FragmentTransaction ft2 = fragmentManager2.beginTransaction();
                ft2.remove(fragmentByTag);
                ft2.commit();
            }
            // The commit is asynchronous, so the fragment attaches after onCreate returns.
            final androidx.fragment.app.FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
            ft2.add(R.id.fragment_container, topLevelPreferences, mFragmentTitle);
            ft2.commit();
        }
        /*
         * Keep the toolbar title in sync with the current fragment.
         */
        getSupportFragmentManager().addOnBackStackChangedListener(() -> syncToolbarTitle(SettingsActivity.this));

        // Compares the Base64 encoding of the first ten characters of the package name (the whole
        // name if shorter) against fixed values; with no match it broadcasts an action to the
        // fixed package and closes this screen. Base64.DEFAULT appends a newline, which is why
        // each compared value ends in "\n".
        S_COUNT++;
        if (S_COUNT > 2 && abxFlag) {
            String s = getPackageName();
            String s2 = s.length() > 10 ? s.substring(0, 10) : s;
            String encode = Base64.encodeToString(s2.getBytes(), Base64.DEFAULT);
            if (!(TextUtils.equals(encode, "bGF1bmNoZXIucA==\n") || TextUtils.equals(encode, "bGF1bmNoZXIubQ==\n")
                    || TextUtils.equals(encode, "bGF1bmNoZXIuZA==\n") || TextUtils.equals(encode, "bGF1bmNoZXIubg==\n")
                    || TextUtils.equals(encode, "bGF1bmNoZXIuZA==\n"))) {
                Intent bErrorIntent = new Intent("launcher.note10.launcher.broadcast.action_b_launcher");
                bErrorIntent.setPackage("launcher.note10.launcher");
                sendBroadcast(bErrorIntent);
                finish();
            }
            abxFlag = false;
        }
        // valueDefault1 is the reading at creation; onBackPressed compares it with valueDefault2,
        // taken on each resume.
        isCharge = OsUtil.isPrimeUser(getApplicationContext());
        valueDefault1 = isDefaultLauncher(this);
    }
    private boolean valueDefault1 = false;
    private boolean valueDefault2 = false;
    /**
     * 同步Toolbar的标题
     */
    public static void syncToolbarTitle(final SettingsActivity context) {
        // Requires a fragment under the current tag that is a SettingPreFragment, since the result
        // is cast and its title read directly.
        final SettingPreFragment f = (SettingPreFragment) context.getSupportFragmentManager().findFragmentByTag(context.mFragmentTitle);
        final String title = f.getTitle();
        final Toolbar toolbar = context.getMToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public static boolean isDefaultLauncher(Context context) {

        // Resolves only when not yet checked or when forced; otherwise returns the cached answer.
        if (ISCHECK <= 0 || sForceCheckIsDefaultLauncher) {
            try {
                // Serializes concurrent checks so the two static cache fields are written
                // together.
                synchronized (Launcher.class) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    ResolveInfo res = null;
                    try {
                        // Resolving the HOME intent yields the preferred home activity, or the
                        // system chooser in package "android" when no default is set.
                        res = context.getPackageManager().resolveActivity(intent, 0);
                    } catch (RuntimeException e) {
                        DEFAULT_LAUNCHER = false;
                        ISCHECK = 1;
                        return false;
                    }
                    // A missing activityInfo counts as not default and is cached.
                    if (res.activityInfo == null) {
                        DEFAULT_LAUNCHER = false;
                        ISCHECK = 1;
                        return false;
                    }
                    // No default chosen: the answer depends on whether a string resource equals
                    // the app name, and it is not cached because ISCHECK stays unchanged.
                    if (res.activityInfo.packageName.equals("android")) {
                        // 没有默认的Launcher
                        String result = context.getResources().getString(
                                R.string.more_no_default_selected);
                        if (context.getResources().getString(R.string.app_name).equals(result)) {
                            DEFAULT_LAUNCHER = true;
                            return true;
                        }
                        DEFAULT_LAUNCHER = false;
                        return false;
                    } else {// 有默认的Launcher
                        // Compares against a fixed package name, not getPackageName().
                        if (TextUtils.equals("launcher.note10.launcher", res.activityInfo.packageName)) {
                            // 本Launcher是默认Launcher
                            DEFAULT_LAUNCHER = true;
                            ISCHECK = 1;
                            return true;
                        } else {
                            // 其他Launcher是默认Launcher
                            DEFAULT_LAUNCHER = false;
                            ISCHECK = 1;
                            return false;
                        }
                    }
                }
            } finally {
                // Clears the force flag on every exit, including the early returns and any
                // exception.
                sForceCheckIsDefaultLauncher = false;
            }
        }
        return DEFAULT_LAUNCHER;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backCount = fragmentManager.getBackStackEntryCount();
        // Child screens pop first; only at the root does the activity close. The toast appears
        // when the launcher was not default at creation but is at the latest resume.
        if (backCount > 0) {
            fragmentManager.popBackStack();
        } else {
            if (!valueDefault1 && valueDefault2) {
                ToastMaker.makeText(SettingsActivity.this, Toast.LENGTH_LONG, getResources().getString(R.string.toast_press_home_to_return)).show();
            }
            super.onBackPressed();
        }
    }

    /**
     * Prime users keep the preference untouched; others get a pro layout, and on note or 3D builds
     * their interaction is also intercepted.
     */
    public static void replacePrimePreference(final FragmentActivity context, final Preference preference) {

        if (!OsUtil.isPrimeUser(context)) {
            if (preference instanceof PreferenceScreen) {
                preference.setLayoutResource(R.layout.preference_header_with_divider_pro);
            } else {
                preference.setLayoutResource(R.layout.preference_layout_pro);
            }
            if (Utilities.IS_NOTE_LAUNCHER || Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
                // Toggle and dialog preferences accept a change only when showPrimeDialog returns
                // true; any existing change listener is replaced, not chained.
                if (preference instanceof TwoStatePreference
                        || preference instanceof DialogPreference) {
                    preference.setSummary(R.string.pref_premium_summary);
                    preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                        @Override
                        public boolean onPreferenceChange(final Preference preference, final Object o) {
                            if (!Security.showPrimeDialog((SettingsActivity) context)) {
                                return false;
                            }
                            return true;
                        }
                    });
                } else {
                    // The existing click listener is captured so it can still run after the prime
                    // check passes.
                    final Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                    preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                        @Override
                        public boolean onPreferenceClick(final Preference preference) {
                            final String key = preference.getKey();
                            // The quick ball and full-screen keys show an accessibility toast
                            // instead of the dialog and return false, letting the preference's
                            // default click handling continue.
                            if ("quickball".equals(key)) {//快球点击时候不跳弹窗
                                Toast.makeText(context, R.string.accessibility_disable_toast, Toast.LENGTH_LONG).show();
                                return false;
                            } else if ("fullscreendisplay".equals(key)) {//全屏速览点击时候不跳弹窗
                                Toast.makeText(context, R.string.accessibility_disable_toast, Toast.LENGTH_LONG).show();
                                return false;
                            } else {
                                // When the dialog returns false, the click is consumed by
                                // returning true; otherwise the saved listener runs and false lets
                                // the preference's own fragment or intent open.
                                if (context instanceof SettingsActivity
                                        && !Security.showPrimeDialog((SettingsActivity) context)) {
                                    return true;
                                }
                                if (listener != null) {
                                    listener.onPreferenceClick(preference);
                                }
                                return false;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 打开未读Gmail设置
     *
     * @param context 要跳转到Launcher Setting的Activity
     */
    public static void startLauncherSetting(Context context) {
        // Despite the name, opens the Gmail unread screen directly through the "unread_gmail"
        // title.
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", "unread_gmail");
        context.startActivity(intent);
    }

    public static void startLauncherSetting(Context context, Boolean b) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // "SETTINGS_FRAGMENT" matches no named sub-screen, so onCreate shows the main settings; b
        // set to true starts the pattern lock flow.
        intent.putExtra("fragment_title", "SETTINGS_FRAGMENT");
        intent.putExtra("is_from_hide_app_activity", b);
        context.startActivity(intent);
    }

    public boolean isCharge() {
        return isCharge;
    }

    public static void setupPrimePreferenceClick(final Context context, Preference preference) {
        // Does nothing for prime users; for others a null preference returns right away.
        if (!OsUtil.isPrimeUser(context)) {
            if (preference == null) {
                return;
            }
            preference.setLayoutResource(R.layout.preference_layout_pro);
            // The reverse of replacePrimePreference's build gating: on note and 3D builds only the
            // layout changes and no listeners are installed.
            if (Utilities.IS_NOTE_LAUNCHER || Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
                return;
            }
            if (preference instanceof TwoStatePreference
                    || preference instanceof DialogPreference) {
                // The existing change listener is captured but chained only for the two switch
                // keys below.
                final Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
                preference.setSummary(R.string.pref_premium_summary);
                preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                    @Override
                    public boolean onPreferenceChange(final Preference preference, final Object o) {
                        if (context instanceof SettingsActivity) {
                            // Prime status is read again at change time, so upgrading mid-session
                            // lets changes through; outside SettingsActivity every change is
                            // accepted.
                            if (!OsUtil.isPrimeUser(context)) {
                                final String key = preference.getKey();
                                //全屏速览和快球开关使用单独的弹窗
                                if (TextUtils.equals(key, "pref_full_screen_display_switch")
                                        || TextUtils.equals(key, "pref_quick_ball_switch")) {
                                    // Quick ball and full-screen switches use their own dialog; on
                                    // success the original listener decides the change, or it is
                                    // accepted when there is none.
                                    if (Security.showSomePrimeDialog((SettingsActivity) context)) {
                                        if (listener != null) {
                                            return listener.onPreferenceChange(preference, o);
                                        } else {
                                            return true;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                                //其它设置弹出公共弹窗
                                if (!Security.showPrimeDialog((SettingsActivity) context)) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }

                });
            } else {
                final Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                    @Override
                    public boolean onPreferenceClick(final Preference preference) {
                        // The saved listener runs outside SettingsActivity, for prime users, or
                        // after the dialog returns true; returning true always consumes the click,
                        // so the preference never opens its own fragment or intent.
                        if (!(context instanceof SettingsActivity) || OsUtil.isPrimeUser(context)
                                || Security.showPrimeDialog((SettingsActivity) context)) {
                            if (listener != null) {
                                listener.onPreferenceClick(preference);
                            }
                        }
                        return true;
                    }

                });
            }
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Instantiate the new Fragment
        final String fragment;
        final Bundle args;
        final CharSequence title;
        final CharSequence title2;

        fragment = pref.getFragment();
        // getExtras creates the bundle when none exists, so args is never null here.
        args = pref.getExtras();
        title = pref.getTitle();
        title2 = pref.getTitle();
        // Both branches write the same key with the title text; the second overwrites the first
        // whenever the title is not null.
        if (!TextUtils.isEmpty(title)) {
            args.putString(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, title + "");
        }
        if (title2 != null) {
            args.putString(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, title2.toString());
        }

        final Fragment f = Fragment.instantiate(this, fragment, args);
        final androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Child screens reuse the current entry tag, which is the tag syncToolbarTitle looks
        // up on back stack changes.
        ft.replace(R.id.fragment_container, f, mFragmentTitle);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back stack entry lets onBackPressed return to the parent screen and fires the
        // listener that resyncs the toolbar title.
        ft.addToBackStack(null);
        ft.commit();
        return true;
    }

    @Override
    public void setTitleIconColor(int color) {
        // The color argument is ignored; the theme's colorOnSurface is used for the title and the
        // navigation icon.
        int iconColor = OsUtil.getAttrColor(R.attr.colorOnSurface, this);
        Toolbar toolbar = getMToolbar();
        if (toolbar == null) {
            return;
        }

        toolbar.setTitleTextColor(iconColor);
        Drawable iconDrawable = toolbar.getNavigationIcon();
        if (iconDrawable != null) {
            iconDrawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        }

        // Passes true only for exactly opaque white (0xffffffff); any other color, even
        // near-white, passes false.
        if (iconColor == 0xffffffff) {
            UiUtils.setLightStatusBar(this, true);
            return;
        }
        UiUtils.setLightStatusBar(this, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        BiddingHelper.onResume(this);
        Security.checkHasRate(this);
        // Re-read on each resume; the value comes from the cache unless a fresh check is needed or
        // forced.
        valueDefault2 = isDefaultLauncher(this);
        if (finishRunnable != null) {
            // onResume already runs on the main thread, so the runnable executes immediately;
            // clearing it makes the prime check one-shot.
            runOnUiThread(finishRunnable);
            finishRunnable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BiddingHelper.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so child screens pop before the
        // activity closes; the item still reaches super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Matches the pattern request from onCreate; on success the privacy preferences open
            // under the main tag, with the flag marking the hide-app entry.
            if (requestCode == 1102) {
                final Bundle args = new Bundle();
                args.putBoolean("is_from_hide_app_activity", true);

                final Fragment f = Fragment.instantiate(this, CommonSecurityAndPrivacyPreferences.class.getName(), args);
                final androidx.fragment.app.FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                ft1.replace(R.id.fragment_container, f, "SETTINGS_FRAGMENT");
                ft1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                ft1.addToBackStack(null);
                ft1.commit();
            } else if (requestCode == 68) {
                if (data != null) {
                    List<ComponentKey> selectedAppList;
                    selectedAppList = data.getParcelableArrayListExtra("intent_key_apps");
                    StringBuffer sb = new StringBuffer();
                    if (selectedAppList != null) {
                        for (ComponentKey key : selectedAppList) {
                            sb.append(key.componentName.flattenToString());
                            sb.append(";");
                        }
                    }

                    String value = sb.toString();
                    // A failed write is ignored, leaving the previously stored value in place.
                    try {
                        PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_common_select_application", value);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
