/*
 * Keeps at most one corner overlay window for the whole process and brings it in line with the
 * saved settings each time update runs. The view sits in a static field, so every controller
 * instance adds, restyles or removes the same overlay. It is attached through the application
 * context's WindowManager, so it is not tied to the activity that asked for it.
 */
package rounded.corners.roundcorner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import launcher.note10.launcher.util.PermissionUtils;

/**
 * Shows the round corners over other apps as the settings say: on or off ("pref_enable_corner"),
 * their size in dp ("pref_round_corner_radius"), colour ("pref_corner_color") and shape
 * ("pref_style_selected").
 */
public class CornerController {
    /**
     * Non-null exactly while the overlay is attached; update clears it after removeView, so the
     * view is never added twice.
     */
    private static RoundCornerView sCorners;
    private final Context context;

    public CornerController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Applies the settings again; the flags tell what changed (switch, size, colour). */
    public void update(boolean enableChanged, boolean sizeChanged, boolean colorChanged) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A false result from checkWindowPermission takes the overlay down as if the switch were
        // off.
        boolean show = prefs.getBoolean("pref_enable_corner", false) && PermissionUtils.checkWindowPermission(context);
        if (!show) {
            if (sCorners != null) {
                windowManager.removeView(sCorners);
                sCorners = null;
            }
            return;
        }
        if (sCorners == null) {
            sCorners = new RoundCornerView(context);
            // Full screen (-1 is MATCH_PARENT), and neither focusable nor touchable, so taps pass
            // through to the app below; TYPE_APPLICATION_OVERLAY from Android O on, a system
            // overlay before that.
            windowManager.addView(sCorners, new WindowManager.LayoutParams(-1, -1,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        }
        sCorners.setColor(prefs.getInt("pref_corner_color", Color.BLACK));
        sCorners.setStyle(prefs.getInt("pref_style_selected", 0));
        // The radius is saved in dp and scaled by density here; for example, 16 dp on a density-3
        // screen gives 48 px.
        sCorners.setRadius(prefs.getInt("pref_round_corner_radius", 16)
                * context.getResources().getDisplayMetrics().density);
    }
}
