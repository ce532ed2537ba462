/*
 * Reapplies eye protection for the Launcher that owns it. The constructor restores the overlay
 * when i.getEyeProtection reports it on, passing the same brand/version and permission gates as
 * the settings screen. When a permission is missing, it clears the value through
 * i.setEyeProtection. Once registered with TimeReceiverHelper, each time change or tick re-adds
 * the timed overlay unless today's tag says the user switched it off today.
 */
package launcher.note10.launcher.eyeprotect;

import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Calendar;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.PermissionUtils;

import pl.droidsonroids.gif.i;

import unnamed.TimeChangeListener;
import unnamed.TimeReceiverHelper;

public final class EyeProtectionManager implements TimeChangeListener {

    private ColorViewManager mManager;
    private ColorViewToast mEyeViewToast;

    private final Launcher mContext;
    /**
     * Keeps repeated register or unregister calls from reaching TimeReceiverHelper twice.
     */
    private boolean mIsRegisterEyeTime = false;

    public EyeProtectionManager(Launcher context) {
        mContext = context;
        boolean protectionMode = i.getEyeProtection(context);
        // With the mode off, neither backend is created, and both fields stay null until
        // onTimeChange needs one.
        if (!protectionMode) return;

        if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            if (mEyeViewToast == null) mEyeViewToast = ColorViewToast.getInstance(context);
            mManager = null;
            mEyeViewToast.addView();
            return;
        }

        // A missing permission turns the stored mode off instead of adding an overlay that could
        // not be shown.
        if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !PermissionUtils.checkFloatWindowPermission(context)) {
            i.setEyeProtection(context, false);
            return;
        }

        if (Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(context)) {
            i.setEyeProtection(context, false);
            return;
        }

        if (mManager == null) mManager = ColorViewManager.getInstance(context);
        mEyeViewToast = null;
        mManager.addViewbyEyeProtectionMode();
    }

    public void registerTimeReceiver() {
        if (mIsRegisterEyeTime) return;
        try {
            mIsRegisterEyeTime = true;
            TimeReceiverHelper.register(mContext.getApplicationContext(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterTimeReceiver() {
        if (!mIsRegisterEyeTime) return;
        try {
            mIsRegisterEyeTime = false;
            TimeReceiverHelper.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateChange() {

    }

    @Override
    public void onTimeChange() {
        Launcher context = this.mContext;
        boolean protectionMode = i.getEyeProtection(context);
        boolean definiteTiming = i.getProtectionTimeing(context);
        // The tag holds the day of month written when the user turned the mode off inside the
        // active window. 0 means no tag.
        int optionTag = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_mode_regular_tag", 0);
        Calendar calendar = Calendar.getInstance();
        int mDate = calendar.get(Calendar.DATE);
        // Returns only when the tag is set and equals today: a tag of 14 stops work on the 14th,
        // but not on the 15th.
        if (!(optionTag == 0 || optionTag != mDate)) {
            return;
        }
        // Only the timing setting drives this path; the value read into protectionMode does not
        // affect it.
        if (definiteTiming) {
            if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && !Utilities.ATLEAST_NOUGAT_MR1) {
                if (mEyeViewToast == null) mEyeViewToast = ColorViewToast.getInstance(context);
                mManager = null;
                mEyeViewToast.addView();
                i.setEyeProtection(context, true);
                return;
            }

            if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1)
                    && !PermissionUtils.checkFloatWindowPermission(context)) {
                i.setEyeProtection(context, false);
                return;
            }

            if (Utilities.ATLEAST_NOUGAT_MR1 && !PermissionUtils.checkWindowPermission(context)) {
                i.setEyeProtection(context, false);
                return;
            }

            if (mManager == null) mManager = ColorViewManager.getInstance(context);
            mEyeViewToast = null;
            mManager.addViewByTiming();
        }
    }

    @Override
    public void onTimeTick() {
        // Every tick reruns the full time-change check.
        onTimeChange();
    }

    @Override
    public void removeSecondUpdate() {

    }
}
