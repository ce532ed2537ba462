/*
 * Shows or hides a banner in the all-apps area that offers to make this app the default launcher
 * through HomeReset.requestDefaultLauncher, and lets the user dismiss it. Setup happens in
 * onFinishInflate, which finds the child views, counts startups in preferences and shows the close
 * button from the third count on. It then picks visibility from the
 * pref_all_apps_show_set_default_desktop flag and SettingsActivity.isDefaultLauncher, and applies
 * padding and colors. The most recently inflated view is kept in a static field for getInstance.
 */
package launcher.note10.launcher.allapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.setting.SettingsActivity;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

public class AllAppsSetDefaultDesktopView extends FrameLayout implements View.OnClickListener {

    /**
     * Set in onFinishInflate; null before the first inflation and replaced by each later one.
     */
    private static AllAppsSetDefaultDesktopView instance;
    private final Context mContext;
    /**
     * Mirrors llContent's visibility so that show and hide touch the view only when the state
     * changes. onFinishInflate resets it to false, treating llContent as visible as inflated.
     */
    private boolean isGone;
    private Launcher mLauncher;
    private LinearLayout llContent;
    private ImageView ivClose;
    private ImageView ivIcon;
    private RelativeLayout rlContent;
    private int startUpNumbers;
    private ImageView ivSetting;
    private TextView tvMsg1;
    private TextView tvMsg2;

    public AllAppsSetDefaultDesktopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAppsSetDefaultDesktopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public static AllAppsSetDefaultDesktopView getInstance() {
        return instance;
    }

    public final void hideSetDefaultDesktopViews() {
        if (!isGone) {
            llContent.setVisibility(GONE);
            isGone = true;
        }
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // Requests default-launcher selection and raises the static
        // Launcher.isClickSetDefaultDesktopButton flag.
        if (viewId == R.id.iv_setting) {
            boolean forceCheckIsDefaultLauncher = SettingsActivity.sForceCheckIsDefaultLauncher;
            HomeReset.requestDefaultLauncher(mContext);
            Launcher.isClickSetDefaultDesktopButton = true;
        } else if (viewId == R.id.iv_close) {
            // Closing stores false for the show flag, hides the banner, then tells the apps list
            // its apps were updated.
            PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getPrefsName(mContext), "pref_all_apps_show_set_default_desktop", false);
            hideSetDefaultDesktopViews();
            mLauncher.getAppsView().mApps.onAppsUpdated();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mLauncher = Launcher.getLauncher(mContext);
        instance = AllAppsSetDefaultDesktopView.this;
        isGone = false;
        ivIcon = findViewById(R.id.iv_icon);
        llContent = findViewById(R.id.ll_content);
        rlContent = findViewById(R.id.rl_content);
        ivSetting = findViewById(R.id.iv_setting);
        ivClose = findViewById(R.id.iv_close);
        tvMsg1 = findViewById(R.id.tv_set_default_desktop_msg);
        tvMsg2 = findViewById(R.id.tv_set_default_desktop_msg2);
        ivClose.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Each inflation reads the stored count (default 0), adds one and writes it back through
        // PrefsHelper; for example, a stored 2 becomes 3, which makes the close button visible
        // below.
        startUpNumbers = sharedPreferences.getInt("pref_number_of_software_startup", 0) + 1;
        PrefsHelper.getInstance(mContext).putInt(startUpNumbers, PrefsHelper.getPrefsName(mContext), "pref_number_of_software_startup");

        // The close button is only offered from the third start on
        ImageView ivClose1 = ivClose;
        if (startUpNumbers >= 3) {
            ivClose1.setVisibility(VISIBLE);
        } else {
            ivClose1.setVisibility(GONE);
        }
        Configuration config = mContext.getResources().getConfiguration();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean showSetDefaultDesktop = sp.getBoolean("pref_all_apps_show_set_default_desktop", true);
        // The banner is shown only while the flag is true (its default) and this app is not the
        // default launcher.
        if (showSetDefaultDesktop &&
                !SettingsActivity.isDefaultLauncher(mContext)) {
            showSetDefaultDesktopViews();
        } else {
            hideSetDefaultDesktopViews();
        }
        resetLayout();
        updateUI();
    }

    /**
     * The vertical_section style swaps in its own dimensions. Only llContent's right padding and
     * rlContent's left padding change; all other sides keep their current values.
     */
    public final void resetLayout() {
        String prefDrawerStyle = i.getPrefDrawerStyle(mLauncher);
        int paddingEnd = getResources().getDimensionPixelSize(R.dimen.all_apps_set_default_view_padding_end);
        int paddingStart = getResources().getDimensionPixelOffset(R.dimen.all_apps_set_default_view_padding_start);
        if (TextUtils.equals("vertical_section", prefDrawerStyle)) {
            paddingEnd = getResources().getDimensionPixelSize(R.dimen.all_apps_set_default_view_padding_end_section);
            paddingStart = getResources().getDimensionPixelOffset(R.dimen.all_apps_set_default_view_padding_start_section);
        }
        llContent.setPadding(llContent.getPaddingLeft(), llContent.getPaddingTop(), paddingEnd, llContent.getPaddingBottom());
        rlContent.setPadding(paddingStart, rlContent.getPaddingTop(), rlContent.getPaddingRight(), rlContent.getPaddingBottom());
    }

    public final void showSetDefaultDesktopViews() {
        if (isGone) {
            llContent.setVisibility(VISIBLE);
            isGone = false;
        }
    }

    /**
     * Any value other than Light, including null, gives white, since TextUtils.equals accepts
     * null. The icon, the close button and both messages share the one color.
     */
    public final void updateUI() {
        int color;
        if (TextUtils.equals("Light", i.getDrawerBgColorStyle(mLauncher))) {
            color = Color.BLACK;
        } else {
            color = Color.WHITE;
        }
        ivIcon.setColorFilter(color);
        ivClose.setColorFilter(color);
        tvMsg1.setTextColor(color);
        tvMsg2.setTextColor(color);
    }
}
