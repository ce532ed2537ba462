package launcher.note10.launcher.badge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Arrays;

import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.util.PackageUserKey;

import pl.droidsonroids.gif.i;

/**
 * Notification badges on icons, as the badge settings choose them: on only with the master
 * switch and for the apps picked ("pref_show_badge_app"); a dot or the count
 * ("pref_badge_only_dots"), in a corner ("pref_badge_position", 0 top left to 3 bottom right),
 * small, medium or large ("pref_badge_size"), in "pref_badge_color".
 */
public final class BadgeRenderer {
    private static final float[] SIZES = {0.28f, 0.36f, 0.44f};

    private BadgeRenderer() {
    }

    /** How many notifications the item's badge shows; 0 shows none. */
    public static int getBadgeCount(Context context, ItemInfo info) {
        PackageUserKey key = new PackageUserKey(null, null);
        if (info == null || !key.updateFromItemInfo(info) || !PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_badge_switch_master_button_state", false)) {
            return 0;
        }
        if (!Arrays.asList(i.getShowBadgeApps(context).split(";")).contains(key.mPackageName)) {
            return 0;
        }
        return NotificationListener.getNotificationCount(key);
    }

    /** Draws the badge of count over the corner of iconBounds; nothing when count is 0. */
    public static void drawBadge(Context context, Canvas canvas, Rect iconBounds, int count) {
        if (count <= 0) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int size = Math.max(0, Math.min(2, prefs.getInt("pref_badge_size", 1)));
        int position = prefs.getInt("pref_badge_position", 1);
        boolean dots = TextUtils.equals("badge_dots", prefs.getString("pref_badge_only_dots", "badge_dots"));
        float radius = iconBounds.width() * SIZES[size] / (dots ? 4f : 2f);
        float cx = position == 0 || position == 2 ? iconBounds.left + radius : iconBounds.right - radius;
        float cy = position == 2 || position == 3 ? iconBounds.bottom - radius : iconBounds.top + radius;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(i.getBadgeColor(context));
        canvas.drawCircle(cx, cy, radius, paint);
        if (!dots) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius * 1.2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = count > 99 ? "99+" : String.valueOf(count);
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
