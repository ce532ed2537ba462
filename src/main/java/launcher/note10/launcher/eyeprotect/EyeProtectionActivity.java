/*
 * Settings screen for an eye-protection overlay: a master switch, a timing switch with start and
 * end times, and seek bars for the overlay's alpha and brightness. onCreate picks one overlay
 * backend for the screen's life, a ColorViewToast or a ColorViewManager, and isToast routes every
 * later overlay call to it. Before either switch turns on, or a time row opens, a brand/version
 * test and a window-permission check run; if they fail, a dialog is shown and the switch is
 * flipped back with its listener detached. The anonymous dialog and time-picker listeners reach
 * the activity's fields through the public static accessors. mEnable carries the master switch's
 * intended state between those paths.
 */
package launcher.note10.launcher.eyeprotect;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.midelor.ToolbarActivity;

import java.util.Calendar;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.PermissionUtils;

import pl.droidsonroids.gif.i;

import unnamed.DrawOverAppsClickListener;
import unnamed.PrefsHelper;
import unnamed.XiaomiSettingClickListener;

/**
 * The activity is the listener for both switches, both seek bars and both time rows, so each
 * callback dispatches on the view id or on which seek bar fired.
 */
public class EyeProtectionActivity extends ToolbarActivity implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    private SwitchCompat mMasterSwitch;
    private SwitchCompat mTimeSwitch;
    private SeekBar mTemperatureSeekBar;
    private SeekBar mBrightnessSeekBar;
    private ColorViewManager mManager;
    private View mTimingSwitchContainer;
    private View mStartTimeContainer;
    private View mEndTimeContainer;
    private TextView mStartTime;
    private TextView mEndTime;
    private View mTemperatureContainer;
    private View mBrightnessContainer;
    /**
     * Set on every master-switch change, even one that the permission checks then revert, and
     * reset from the switch state when the settings dialog is dismissed.
     */
    private boolean mEnable = false;
    private ColorViewToast mToast;
    /**
     * After onCreate exactly one of mToast and mManager is non-null, and this flag says which one
     * every add, remove and update call must use.
     */
    private boolean isToast;

    /**
     * Greys out every control except the master switch, so the user can always turn the mode back
     * on.
     */
    private void setEnable(boolean enable) {
        mTimingSwitchContainer.setEnabled(enable);
        mStartTimeContainer.setEnabled(enable);
        mEndTimeContainer.setEnabled(enable);
        mTemperatureContainer.setEnabled(enable);
        mBrightnessContainer.setEnabled(enable);
        mTimeSwitch.setEnabled(enable);
        mTemperatureSeekBar.setEnabled(enable);
        mBrightnessSeekBar.setEnabled(enable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection_mode);
        mMasterSwitch = findViewById(R.id.eye_protection_switch);
        mMasterSwitch.setOnCheckedChangeListener(this);
        mTimeSwitch = findViewById(R.id.eye_protection_timing_switch);
        mTimeSwitch.setOnCheckedChangeListener(this);
        mStartTimeContainer = findViewById(R.id.eye_turn_on_time_container);
        mStartTime = findViewById(R.id.eye_turn_on_time);
        mStartTimeContainer.setOnClickListener(this);
        mEndTimeContainer = findViewById(R.id.eye_end_time_container);
        mEndTime = findViewById(R.id.eye_end_time);
        mEndTimeContainer.setOnClickListener(this);
        mTemperatureContainer = findViewById(R.id.temperature_container);
        mBrightnessContainer = findViewById(R.id.brightness_container);
        mTimingSwitchContainer = findViewById(R.id.eye_protection_timing_switch_container);
        mTemperatureSeekBar = findViewById(R.id.temperature_seekBar);
        mBrightnessSeekBar = findViewById(R.id.eye_protection_brightness_seekBar);
        // When Build.BRAND matches the string in the test, Utilities.getMiuiVersion() returns 8
        // and the SDK is below N_MR1, the toast-based overlay is used. Every other device gets the
        // ColorViewManager singleton.
        if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            mToast = ColorViewToast.getInstance(this);
            mManager = null;
            isToast = true;
        } else {
            mManager = ColorViewManager.getInstance(this);
            mToast = null;
            isToast = false;
        }

        // The seek bars' listeners are attached only after the setProgress calls below, so
        // opening the screen stores nothing: the default alpha 64 maps to 64 * 100 / 255 = 25
        // with integer division, which onProgressChanged would store back as 63.
        int alpha = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_eye_protection_color", 64);
        mTemperatureSeekBar.setProgress(alpha * 100 / 255);
        // The brightness uses the same mapping as onProgressChanged in reverse: a stored 0.45
        // gives roughly 0.45 / 0.009 = 50, truncated by the int cast.
        float brightness = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_eye_protection_brightness", 0.0F);
        mBrightnessSeekBar.setProgress((int) (brightness / 0.009F));
        mTemperatureSeekBar.setOnSeekBarChangeListener(this);
        mBrightnessSeekBar.setOnSeekBarChangeListener(this);

        boolean isEnable = i.getEyeProtection(this);
        // The master listener was attached earlier, so if this call changes the switch state it
        // runs through onCheckedChanged. That reruns the permission checks and adds the overlay.
        mMasterSwitch.setChecked(isEnable);
        setEnable(isEnable);
        mEnable = isEnable;

        // The timing switch's listener is already attached too, so checking it here can store the
        // timing preference and add the timing view.
        mTimeSwitch.setChecked(i.getProtectionTimeing(this));
        String startTime = i.getStartTime(this);
        mStartTime.setText(startTime);
        String endTime = i.getEndTime(this);
        mEndTime.setText(endTime);
    }

    /**
     * Shown on N_MR1 and later when PermissionUtils.checkWindowPermission fails. The dialog's only
     * button hands off to DrawOverAppsClickListener, and the callers have already reverted the
     * switch.
     */
    private void showDrawOverAppsPermissionRequestDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        builder.setTitle(R.string.notice).setMessage(R.string.request_draw_over_app);
        builder.setPositiveButton(R.string.got_it, new DrawOverAppsClickListener(this, 0));
        Drawable background = builder.getBackground();
        // Card corners are only rounded when the builder's background is a MaterialShapeDrawable;
        // otherwise the default shape stays.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }

    private void showOpenXiaomiSettingDialog() {
        // A one-element array, so the positive-button listener and the dismiss listener below
        // share one mutable flag.
        final boolean[] isOpenPermission = {false};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        builder.setTitle(R.string.notice).setMessage(R.string.set_popup_window_perm_on_xiaomi_text);
        builder.setPositiveButton(R.string.got_it, new XiaomiSettingClickListener(0, this, isOpenPermission));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs only while the shared flag is still false. It first copies the master
                // switch state into mEnable, undoing the true that onCheckedChanged stored before
                // reverting the switch.
                if (!isOpenPermission[0]) {
                    setProtectionEnabled(EyeProtectionActivity.this, getMasterSwitch(EyeProtectionActivity.this).isChecked());
                    if (getEnabled(EyeProtectionActivity.this)) {
                        // Reached when the master switch is still checked, as when the timing path
                        // checked it silently. The mode is turned fully off: the timing switch,
                        // the value passed to i.setEyeProtection, the controls and the overlay.
                        setProtectionEnabled(EyeProtectionActivity.this, false);
                        // The listener is detached so unchecking does not run the timing branch
                        // and rewrite pref_protection_timing.
                        getTimeSwitch(EyeProtectionActivity.this).setOnCheckedChangeListener(null);
                        getTimeSwitch(EyeProtectionActivity.this).setChecked(false);
                        getTimeSwitch(EyeProtectionActivity.this).setOnCheckedChangeListener(EyeProtectionActivity.this);
                        i.setEyeProtection(EyeProtectionActivity.this, getEnabled(EyeProtectionActivity.this));
                        applyEnable(EyeProtectionActivity.this, getEnabled(EyeProtectionActivity.this));
                        removeColorView(EyeProtectionActivity.this);
                    }
                }
            }
        });
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.eye_protection_switch:
                mEnable = isChecked;
                // Enabling needs a floating-window permission on devices that pass the brand test
                // and are either past version 8 or on N_MR1 and later. Without it the settings
                // dialog opens instead.
                if (mEnable && TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !PermissionUtils.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    // The switch is reverted with its listener removed, so the setChecked(false)
                    // does not re-enter this method and store a disabled state.
                    mMasterSwitch.setOnCheckedChangeListener(null);
                    mMasterSwitch.setChecked(false);
                    mMasterSwitch.setOnCheckedChangeListener(this);
                    return;
                }
                if (mEnable && Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    mMasterSwitch.setOnCheckedChangeListener(null);
                    mMasterSwitch.setChecked(false);
                    mMasterSwitch.setOnCheckedChangeListener(this);
                    return;
                }
                i.setEyeProtection(this, mEnable);
                // Every master change, on or off, stores 0 under pref_desktop_color_layer.
                PrefsHelper.getInstance(this).putInt(0, PrefsHelper.getPrefsName(this), "pref_desktop_color_layer");
                if (mEnable) {
                    if (isToast) mToast.addView();
                    else mManager.addViewbyEyeProtectionMode();
                    setEnable(true);
                } else {
                    setEnable(false);
                    if (isToast) mToast.removeView();
                    else mManager.removeView();

                    // Turning off inside the active window stores today's day of month.
                    // EyeProtectionManager.onTimeChange reads the same key and skips timed
                    // re-enabling while it equals the current day. For example, switching off on
                    // the 14th suppresses the overlay for the rest of the 14th.
                    if (i.getProtectionTimeing(this) && checkEffectiveTime(this)) {
                        Calendar calendar = Calendar.getInstance();
                        int mDate = calendar.get(Calendar.DATE);
                        PrefsHelper.getInstance(this).putInt(mDate, PrefsHelper.getPrefsName(this), "pref_eye_protection_mode_regular_tag");
                        Toast.makeText(this, "Eye protection mode will turn on at the next available time.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.eye_protection_timing_switch:
                // Same two permission gates as the master switch, applied before the timing switch
                // may turn on.
                if (isChecked && TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !PermissionUtils.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    mTimeSwitch.setOnCheckedChangeListener(null);
                    mTimeSwitch.setChecked(false);
                    mTimeSwitch.setOnCheckedChangeListener(this);
                    return;
                }
                if (isChecked && Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    mTimeSwitch.setOnCheckedChangeListener(null);
                    mTimeSwitch.setChecked(false);
                    mTimeSwitch.setOnCheckedChangeListener(this);
                    return;
                }
                // commit() writes synchronously, so the stored value is settled before the overlay
                // is added below.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_protection_timing", isChecked).commit();
                if (isChecked) {
                    if (isToast) mToast.addView();
                    else {
                        // mIsSetting is set before addViewByTiming, the same order addTimingView
                        // uses.
                        mManager.mIsSetting = true;
                        mManager.addViewByTiming();
                    }
                }
                // Inside the window the master switch is checked with its listener detached. Only
                // the UI changes: mEnable, the controls and the value passed to i.setEyeProtection
                // are left alone.
                if (isChecked && checkEffectiveTime(EyeProtectionActivity.this)) {
                    mMasterSwitch.setOnCheckedChangeListener(null);
                    mMasterSwitch.setChecked(true);
                    mMasterSwitch.setOnCheckedChangeListener(this);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == mTemperatureSeekBar) {
            // Inverse of the onCreate mapping. Worked example: progress 25 gives (int) (0.25 *
            // 255) = 63.
            int alpha = (int) (progress / 100f * 255);
            PrefsHelper.getInstance(this).putInt(alpha, PrefsHelper.getPrefsName(this), "pref_eye_protection_color");
            if (isToast) mToast.update(alpha);
            else mManager.update(alpha);
        } else if (seekBar == mBrightnessSeekBar) {
            // Linear mapping: progress 50 stores and applies 50 * 0.009 = 0.45.
            float brightness = progress * 0.009F;
            PrefsHelper.getInstance(this).putFloat(PrefsHelper.getPrefsName(this), "pref_eye_protection_brightness", brightness);
            if (isToast) mToast.updateBrightness(brightness);
            else mManager.updateBrightness(brightness);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        // Both time rows share the same permission gates as the switches. When a gate fails, the
        // dialog is shown and no picker opens.
        switch (v.getId()) {
            case R.id.eye_turn_on_time_container:
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !PermissionUtils.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    return;
                }
                if (Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    return;
                }
                String startTime = i.getStartTime(this);
                // The stored time must be "H:MM" or "HH:MM". A value without a colon or with a
                // non-numeric part throws from the indexing or from Integer.valueOf.
                String[] split = startTime.split(":");
                int mHour = Integer.valueOf(split[0]);
                int mMinute = Integer.valueOf(split[1]);
                TimePickerDialog timePickerDialog = new TimePickerDialog(EyeProtectionActivity.this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String mHour;
                                // Single-digit minutes are padded by hand: hour 7 and minute 5
                                // give "7:05". Other minutes go through the
                                // eye_protection_start_time format string with the hour and
                                // minute.
                                if (minute >= 0 && minute <= 9) {
                                    mHour = hourOfDay + ":" + 0 + minute;
                                } else {
                                    mHour = String.format(getResources().getString(R.string.eye_protection_start_time), hourOfDay, minute);
                                }
                                getStartTimeView(EyeProtectionActivity.this).setText(mHour);
                                PreferenceManager.getDefaultSharedPreferences(EyeProtectionActivity.this).edit()
                                        .putString("pref_protection_start_time", mHour).commit();
                                // After saving, the timing view is re-added so the overlay picks
                                // up the new window.
                                addTimingView(EyeProtectionActivity.this);
                                // The master listener is attached here, so a change to checked
                                // runs the full master-switch branch, including the permission
                                // checks and adding the overlay.
                                if (checkEffectiveTime(EyeProtectionActivity.this) && getTimeSwitch(EyeProtectionActivity.this).isChecked()) {
                                    getMasterSwitch(EyeProtectionActivity.this).setChecked(true);
                                }
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
                break;
            case R.id.eye_end_time_container:
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !PermissionUtils.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    return;
                }
                if (Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    return;
                }
                String endTime = i.getEndTime(this);
                String[] split2 = endTime.split(":");
                int mHour1 = Integer.valueOf(split2[0]);
                int mMinute1 = Integer.valueOf(split2[1]);
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(EyeProtectionActivity.this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                String mHour;
                                if (minute >= 0 && minute <= 9) {
                                    // Same padding as the start picker: hour 21 and minute 0 give
                                    // "21:00".
                                    mHour = hourOfDay + ":" + 0 + minute;
                                } else {
                                    mHour = String.format(getResources().getString(R.string.eye_protection_end_time), hourOfDay, minute);
                                }
                                getEndTimeView(EyeProtectionActivity.this).setText(mHour);
                                PreferenceManager.getDefaultSharedPreferences(EyeProtectionActivity.this).edit()
                                        .putString("pref_protection_end_time", mHour).commit();
                                addTimingView(EyeProtectionActivity.this);
                                // Same follow-up as the start picker: if the timing switch is on
                                // and the new window already covers now, the master switch is
                                // checked through its listener.
                                if (checkEffectiveTime(EyeProtectionActivity.this) && getTimeSwitch(EyeProtectionActivity.this).isChecked()) {
                                    getMasterSwitch(EyeProtectionActivity.this).setChecked(true);
                                }
                            }
                        }, mHour1, mMinute1, true);
                timePickerDialog1.show();
                break;
        }
    }

    /**
     * These static accessors and mutators let the anonymous listener classes read and change the
     * activity's private state through an explicit activity reference.
     */
    public static SwitchCompat getMasterSwitch(EyeProtectionActivity activity) {
        return activity.mMasterSwitch;
    }

    public static SwitchCompat getTimeSwitch(EyeProtectionActivity activity) {
        return activity.mTimeSwitch;
    }

    public static TextView getStartTimeView(EyeProtectionActivity activity) {
        return activity.mStartTime;
    }

    public static TextView getEndTimeView(EyeProtectionActivity activity) {
        return activity.mEndTime;
    }

    public static boolean getEnabled(EyeProtectionActivity activity) {
        return activity.mEnable;
    }

    public static void setProtectionEnabled(EyeProtectionActivity activity, boolean enable) {
        activity.mEnable = enable;
    }

    /**
     * Removes the overlay from whichever backend onCreate chose.
     */
    public static void removeColorView(EyeProtectionActivity activity) {
        if (activity.isToast) activity.mToast.removeView();
        else activity.mManager.removeView();
    }

    public static void applyEnable(EyeProtectionActivity activity, boolean enable) {
        activity.setEnable(enable);
    }

    public static boolean checkEffectiveTime(EyeProtectionActivity activity) {
        return activity.isEffectiveTime();
    }

    /**
     * Reads the start and end times on each call and compares them with the current hour and
     * minute at minute precision.
     */
    private boolean isEffectiveTime() {
        String mStartTime = i.getStartTime(this);
        String mEndTime = i.getEndTime(this);
        Calendar calendar = Calendar.getInstance();
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        String[] split = mStartTime.split(":");
        int mSHour = Integer.valueOf(split[0]);
        int mSMinute = Integer.valueOf(split[1]);
        String[] split2 = mEndTime.split(":");
        int mEHour = Integer.valueOf(split2[0]);
        int mEMinute = Integer.valueOf(split2[1]);
        // Same-day window: true when start <= now < end. With a window of 08:00 to 17:00, 12:30 is
        // inside, while 17:00 is not.
        if (isBigger(mSHour, mSMinute, mEHour, mEMinute)) {
            return !(isBigger(mHour, mMinute, mSHour, mSMinute) || !isBigger(mHour, mMinute, mEHour, mEMinute));
        } else {
            // Overnight window: true when now >= start or now < end. With 22:00 to 06:00, 23:30 is
            // inside and 12:00 is not. Equal start and end always give false.
            return !((mSHour == mEHour && mSMinute == mEMinute) || (isBigger(mHour, mMinute, mSHour, mSMinute) && !isBigger(mHour, mMinute, mEHour, mEMinute)));
        }
    }

    /**
     * Shared by both pickers. It mirrors the timing-switch branch, setting mIsSetting before
     * addViewByTiming on the manager path.
     */
    public static void addTimingView(EyeProtectionActivity activity) {
        if (activity.isToast) activity.mToast.addView();
        else {
            activity.mManager.mIsSetting = true;
            activity.mManager.addViewByTiming();
        }
    }

    /**
     * True when the second time is strictly later than the first: (8, 0, 17, 0) is true, and (8,
     * 0, 8, 0) is false.
     */
    private static boolean isBigger(int startHour, int startMinute, int endHour, int endMinute) {
        return endHour > startHour ||
                (startHour == endHour && endMinute > startMinute);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.theme_color_primary);
    }

    @Override
    public void setTitleIconColor(int titleColor) {
        // The requested color is ignored; the title and icons are always drawn in white.
        super.setTitleIconColor(Color.WHITE);
    }
}
