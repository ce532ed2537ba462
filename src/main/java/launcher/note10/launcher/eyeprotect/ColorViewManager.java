package launcher.note10.launcher.eyeprotect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Calendar;

import pl.droidsonroids.gif.i;

/**
 * The eye protection filter: a window over the whole screen that lets touches through. Its warm
 * colour takes the alpha of "pref_eye_protection_color" and a black layer inside it darkens the
 * screen by "pref_eye_protection_brightness".
 */
public final class ColorViewManager {
    private static ColorViewManager sInstance;

    /** Set by the settings screen before it applies a new schedule. */
    public boolean mIsSetting;
    private final Context mContext;
    private FrameLayout mColorView;

    private ColorViewManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ColorViewManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new ColorViewManager(context);
        }
        return sInstance;
    }

    /** The filter colour: a warm amber with the given alpha (0-255). */
    static int filterColor(int alpha) {
        return Color.argb(alpha, 255, 140, 0);
    }

    /** Makes the two layers of the filter with the stored strength and brightness. */
    static FrameLayout createLayer(Context context) {
        FrameLayout layer = new FrameLayout(context);
        View dim = new View(context);
        dim.setBackgroundColor(Color.BLACK);
        layer.addView(dim, new FrameLayout.LayoutParams(-1, -1));
        layer.setBackgroundColor(filterColor(PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_eye_protection_color", 64)));
        dim.setAlpha(PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_eye_protection_brightness", 0f));
        return layer;
    }

    /** True while the clock is inside the stored schedule; start == end is never inside. */
    public static boolean isEffectiveTime(Context context) {
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        String[] start = i.getStartTime(context).split(":");
        String[] end = i.getEndTime(context).split(":");
        int from = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
        int to = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
        // A schedule that ends before it starts runs over midnight.
        return from < to ? now >= from && now < to : from != to && (now >= from || now < to);
    }

    public boolean isShowing() {
        return mColorView != null;
    }

    public void addViewbyEyeProtectionMode() {
        if (mColorView != null) {
            return;
        }
        mColorView = createLayer(mContext);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).addView(mColorView, params);
    }

    /**
     * Follows the schedule: inside it the filter is shown and protection is stored as on. Once a
     * time tick finds the schedule over, the filter goes and protection is stored as off; a change
     * made in the settings screen outside the schedule leaves the filter as it is.
     */
    public void addViewByTiming() {
        if (isEffectiveTime(mContext)) {
            addViewbyEyeProtectionMode();
            i.setEyeProtection(mContext, true);
        } else if (!mIsSetting && i.getEyeProtection(mContext)) {
            removeView();
            i.setEyeProtection(mContext, false);
        }
        mIsSetting = false;
    }

    public void removeView() {
        if (mColorView == null) {
            return;
        }
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeView(mColorView);
        mColorView = null;
    }

    public void update(int alpha) {
        if (mColorView != null) {
            mColorView.setBackgroundColor(filterColor(alpha));
        }
    }

    public void updateBrightness(float brightness) {
        if (mColorView != null) {
            mColorView.getChildAt(0).setAlpha(brightness);
        }
    }
}
