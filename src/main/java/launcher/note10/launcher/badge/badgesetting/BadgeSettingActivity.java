/*
 * Runs the badge settings screen. onCreate loads the stored position, color and size, binds the
 * views, then replays a click on the stored corner so the radio buttons, preview image and saved
 * position agree. onClick serves every row: the four corner buttons, the color, size and style
 * dialogs, and a Gmail row. The dialog listeners in BadgeSettingActivity$1 and $2 reach this
 * class's private fields through the static accessors, then call updateBadgeImage or
 * refreshColorFilter to redraw the preview.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.ColorCircleDrawable;
import unnamed.DialogClickHandler;
import unnamed.MaterialDialogThemeResolver;
import unnamed.PrefsHelper;

public class BadgeSettingActivity extends MyCompatToolbarActivity implements View.OnClickListener {
    public final static int DEFAULT_POSITION = 0;
    /**
     * Badge drawables indexed by mSize: 0 badge_small, 1 badge_medium, 2 badge_large. A size
     * outside 0..2 makes every lookup throw ArrayIndexOutOfBoundsException.
     */
    private final int[] mBadgeSizeRes = {R.drawable.badge_small,
            R.drawable.badge_medium,
            R.drawable.badge_large};
    private RadioButton mTopLeft;
    private RadioButton mTopRight;
    private RadioButton mBottomLeft;
    private RadioButton mBottomRight;
    private ImageView mTopLeftImage;
    private ImageView mTopRightImage;
    private ImageView mBottomLeftImage;
    private ImageView mBottomRightImage;
    private TextView mBadgeSize;
    private ImageView mBadgeColor;
    private TextView mBadgeStyle;
    /**
     * Corner index: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, matching the values
     * onClick saves.
     */
    private int mPosition;
    private int mColor;
    /**
     * Index into both mBadgeSizeRes and badge_size_array.
     */
    private int mSize;
    private Context mContext;
    private LinearLayout llGmailSetting;
    /**
     * Set in onCreate when the all-apps list holds the first recommended package; it decides
     * whether the Gmail row is shown.
     */
    private boolean isHadGmail = false;
    private ImageView ivPrime;

    /**
     * Shows labels[which] as the current style and dismisses the dialog. labels and values must be
     * parallel arrays, so which 1 pairs the second label with the second value.
     */
    public static void onBadgeStyleSelected(BadgeSettingActivity activity, String[] labels, String[] values,
                                            DialogInterface dialog, int which) {
        activity.mBadgeStyle.setText(labels[which]);
        i.putString(activity.getApplicationContext(), "pref_badge_only_dots", values[which]);
        dialog.dismiss();
    }

    /**
     * Static accessors like this one let the separate dialog listener classes read and write the
     * activity's private fields.
     */
    public static ImageView getBadgeColorView(BadgeSettingActivity activity) {
        return activity.mBadgeColor;
    }

    public static TextView getBadgeSizeView(BadgeSettingActivity activity) {
        return activity.mBadgeSize;
    }

    public static int getColor(BadgeSettingActivity activity) {
        return activity.mColor;
    }

    public static void setColor(BadgeSettingActivity activity, int color) {
        activity.mColor = color;
    }

    public static void setSize(BadgeSettingActivity activity, int size) {
        activity.mSize = size;
    }

    /**
     * Reloads the stored badge position and shows the badge image of the current size there.
     */
    public static void updateBadgeImage(BadgeSettingActivity activity) {
        final int[] badgeSizeRes = activity.mBadgeSizeRes;
        // The position is re-read from default preferences, falling back to 1 (top-right), rather
        // than taken from mPosition. Only the image resource changes here; visibility stays as
        // onClick left it.
        activity.mPosition = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .getInt("pref_badge_position", 1);
        switch (activity.mPosition) {
            case 0:
                activity.mTopLeftImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 1:
                activity.mTopRightImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 2:
                activity.mBottomLeftImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 3:
                activity.mBottomRightImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            // An unknown stored position leaves every image unchanged.
            default:
                break;
        }
    }

    /**
     * Gives BadgeSettingActivity$2 access to the private tinting method.
     */
    public static void refreshColorFilter(BadgeSettingActivity activity) {
        activity.setImageColorFilter();
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_setting);
        mContext = getApplicationContext();

        // Defaults are position 1 (top-right) and size 1. A stored size outside 0..2 would fail at
        // the drawable and label lookups further down.
        mPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_badge_position", 1);
        mColor = i.getBadgeColor(this);
        mSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_badge_size", 1);

        // Scans the loaded all-apps list for the first entry of recommendedApps and stops at the
        // first match. If the model is null, isHadGmail stays false and the Gmail row is hidden.
        LauncherModel model = LauncherAppState.getInstance(mContext).getModel();
        if (model != null) {
            final ArrayList<AppInfo> data = model.mBgAllAppsList.data;
            for (int i = 0; i < data.size(); ++i) {
                AppInfo appInfo;
                appInfo = data.get(i);
                final ComponentName componentName = appInfo.componentName;
                if (componentName != null) {
                    if (TextUtils.equals(BadgeRecommendedAppsList.recommendedApps[0], componentName.getPackageName())) {
                        isHadGmail = true;
                        break;
                    }
                }
            }
        }
        OsUtil.isPrimeUser(this);
        mTopLeft = findViewById(R.id.badge_position_top_left);
        mTopRight = findViewById(R.id.badge_position_top_right);
        mBottomLeft = findViewById(R.id.badge_position_bottom_left);
        mBottomRight = findViewById(R.id.badge_position_bottom_right);
        mTopLeftImage = findViewById(R.id.badge_tl);
        mTopRightImage = findViewById(R.id.badge_tr);
        mBottomLeftImage = findViewById(R.id.badge_bl);
        mBottomRightImage = findViewById(R.id.badge_br);
        View badgeColor = findViewById(R.id.ll_badge_color);
        View badgeSize = findViewById(R.id.ll_badge_size);
        llGmailSetting = findViewById(R.id.ll_gmail_setting);
        ivPrime = findViewById(R.id.iv_prime);
        // Listeners must be attached before the position switch below, because performClick
        // reaches onClick only through them.
        mTopLeft.setOnClickListener(this);
        mTopRight.setOnClickListener(this);
        mBottomLeft.setOnClickListener(this);
        mBottomRight.setOnClickListener(this);
        badgeColor.setOnClickListener(this);
        badgeSize.setOnClickListener(this);
        mBadgeColor = findViewById(R.id.iv_badge_color);
        mBadgeSize = findViewById(R.id.tv_badge_size);
        mBadgeStyle = findViewById(R.id.tv_badge_style);

        // A missing preference counts as "badge_dots", so only a stored value other than that
        // string shows the number label.
        boolean isNotInbox = TextUtils.equals("badge_dots", PreferenceManager.getDefaultSharedPreferences(this).getString("pref_badge_only_dots", "badge_dots"));
        if (isNotInbox) {
            mBadgeStyle.setText(R.string.badge_dot);
        } else {
            mBadgeStyle.setText(R.string.badge_num);
        }

        View badgeStyle = findViewById(R.id.ll_badge_style);
        badgeStyle.setOnClickListener(this);

        // Replaying the click runs the matching onClick branch. That branch checks the radio
        // button, shows only that corner's image and saves the position again. An unknown value
        // skips this step.
        switch (mPosition) {
            case 0:
                mTopLeft.performClick();
                break;
            case 1:
                mTopRight.performClick();
                break;
            case 2:
                mBottomLeft.performClick();
                break;
            case 3:
                mBottomRight.performClick();
                break;
            default:
                break;
        }
        mBadgeColor.setImageDrawable(new ColorCircleDrawable(getResources(), mColor));
        setImageColorFilter();
        // For example, mSize 2 picks the third label of badge_size_array.
        mBadgeSize.setText(getResources().getStringArray(R.array.badge_size_array)[mSize]);

        // Without the Gmail app the row is removed. With it, the row is clickable, and the prime
        // marker is hidden for prime users.
        if (isHadGmail) {
            llGmailSetting.setOnClickListener(this);
            if (OsUtil.isPrimeUser(this)) {
                ivPrime.setVisibility(View.GONE);
            }
        } else {
            llGmailSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Tints all four images, hidden ones included, so switching corners later already shows the
     * chosen color.
     */
    private void setImageColorFilter() {
        mTopLeftImage.setColorFilter(mColor);
        mTopRightImage.setColorFilter(mColor);
        mBottomLeftImage.setColorFilter(mColor);
        mBottomRightImage.setColorFilter(mColor);
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the view id. Each corner branch checks its own radio button, clears the
        // other three, sets the size drawable on its image, shows only that image and saves its
        // index (0 to 3) under "pref_badge_position".
        int id = v.getId();
        final int[] badgeSizeRes = mBadgeSizeRes;
        if (id == R.id.badge_position_top_left) {
            mTopLeft.setChecked(true);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);
            mTopLeftImage.setImageResource(badgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.VISIBLE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);
            PrefsHelper.getInstance(this).putInt(0, PrefsHelper.getPrefsName(this), "pref_badge_position");
        } else if (id == R.id.badge_position_top_right) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(true);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);
            mTopRightImage.setImageResource(badgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.VISIBLE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);
            PrefsHelper.getInstance(this).putInt(1, PrefsHelper.getPrefsName(this), "pref_badge_position");
        } else if (id == R.id.badge_position_bottom_left) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(true);
            mBottomRight.setChecked(false);
            mBottomLeftImage.setImageResource(badgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.VISIBLE);
            mBottomRightImage.setVisibility(View.GONE);
            PrefsHelper.getInstance(this).putInt(2, PrefsHelper.getPrefsName(this), "pref_badge_position");
        } else if (id == R.id.badge_position_bottom_right) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(true);
            mBottomRightImage.setImageResource(badgeSizeRes[mSize]);
            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.VISIBLE);
            PrefsHelper.getInstance(this).putInt(3, PrefsHelper.getPrefsName(this), "pref_badge_position");
        } else if (id == R.id.ll_badge_color) {
            // The color picker preference is built in code with alpha and hex entry turned off.
            // Its change listener, BadgeSettingActivity$2, applies and saves the picked color.
            ColorPickerPreference preference = new ColorPickerPreference(this);
            preference.setKey("pref_badge_color");
            preference.alphaSliderEnabled = false;
            preference.hexValueEnabled = false;
            preference.onColorChanged(i.getBadgeColor(this));
            preference.showDialog();
            preference.setOnPreferenceChangeListener(new BadgeSettingActivity$2(this));
        } else if (id == R.id.ll_badge_size) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, MaterialDialogThemeResolver.resolveDialogTheme(this));
            // The dialog preselects the stored size, or 1 if none is stored; a pick goes to
            // BadgeSettingActivity$1.
            int defaultPosition = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("pref_badge_size", 1);
            dialog.setSingleChoiceItems(R.array.badge_size_array, defaultPosition, new BadgeSettingActivity$1(this));
            dialog.setCancelable(true);
            dialog.getBackground();
            dialog.show();
        } else if (id == R.id.ll_badge_style) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, MaterialDialogThemeResolver.resolveDialogTheme(this));
            int selectedPosition;
            // choiceValue and beforeOreoNotifyDesc are parallel arrays: index 0 is dots, 1 is
            // numbers.
            String choiceValue[] = {"badge_dots", "badge_num"};
            String beforeOreoNotifyDesc[] = {getResources().getString(R.string.badge_dot), getResources().getString(R.string.badge_num),};

            // The preselected item comes from the label currently shown rather than from
            // preferences. If that label matches the dot label the index is 0, otherwise 1.
            selectedPosition = TextUtils.equals(beforeOreoNotifyDesc[0], mBadgeStyle.getText()) ? 0 : 1;
            dialog.setSingleChoiceItems(beforeOreoNotifyDesc, selectedPosition, new DialogClickHandler(this, beforeOreoNotifyDesc, choiceValue, 0));
            dialog.setCancelable(true);
            dialog.show();
            Drawable background = dialog.getBackground();
            // The corner size is 20 dp converted with the system density and truncated to whole
            // pixels, so density 2.75 gives 55. It is set only when the background is a
            // MaterialShapeDrawable.
            if (background instanceof MaterialShapeDrawable) {
                // Round the dialog corners
                ((MaterialShapeDrawable) background).setCornerSize((int) (20
                        * Resources.getSystem().getDisplayMetrics().density));
            }
        } else if (id == R.id.ll_gmail_setting) {
            // Launcher settings open only when Security.showPrimeDialog returns true.
            if (Security.showPrimeDialog(this)) {
                SettingsActivity.startLauncherSetting(this);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Home goes back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The badge style picked in the style dialog: labels[which] is shown, values[which] saved. */
    public static void applyBadgeStyle(BadgeSettingActivity activity, String[] labels, String[] values,
            DialogInterface dialog, int which) {
        // Unlike onBadgeStyleSelected, the value is written through PrefsHelper under the name
        // from getPrefsName. For example, which 1 stores "badge_num".
        activity.mBadgeStyle.setText(labels[which]);
        PrefsHelper.getInstance(activity).putString(PrefsHelper.getPrefsName(activity), "pref_badge_only_dots", values[which]);
        dialog.dismiss();
    }
}
