package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/** String joins, float formulas, hashing, grid item layout and the sticky battery intent. */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Registers receiver (null: none, which just reads the sticky broadcast) for action and
     * returns the current sticky intent, e.g. ACTION_BATTERY_CHANGED; null when there is none.
     * flags are Context.RECEIVER_* flags (2 RECEIVER_EXPORTED, 4 RECEIVER_NOT_EXPORTED).
     */
    public static Intent registerReceiver(String action, Context context, BroadcastReceiver receiver, int flags) {
        IntentFilter filter = new IntentFilter(action);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }

    public static Intent getStickyIntent(String action, Context context, BroadcastReceiver receiver, int flags) {
        return registerReceiver(action, context, receiver, flags);
    }

    public static Intent registerActionReceiver(String action, Context context, BroadcastReceiver receiver, int flags) {
        return registerReceiver(action, context, receiver, flags);
    }

    public static boolean areEqual(Object a, Object b) {
        return CommonUtils.areEqual(a, b);
    }

    /** The battery ring bitmap, as CommonUtils.createBatteryBitmap draws it. */
    public static Bitmap handleBatteryLevel(Context context, int level, int theme) {
        return CommonUtils.createBatteryBitmap(context, level, theme);
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Appends dir and name to sb and returns the path, e.g. ("/t/", "a") gives "/t/a". */
    public static String joinPath(String dir, String name, StringBuilder sb) {
        return sb.append(dir).append(name).toString();
    }

    public static String buildPath(String dir, String name, StringBuilder sb) {
        return joinPath(dir, name, sb);
    }

    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String appendToString(String name, String suffix, StringBuilder sb) {
        return sb.append(name).append(suffix).toString();
    }

    public static String concatByte(byte b, String prefix) {
        return prefix + b;
    }

    /** a * b * c + d. */
    public static float multiplyAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    public static float mulAdd(float a, float b, float c, float d) {
        return multiplyAdd(a, b, c, d);
    }

    public static float undulatingY(float a, float b, float c, float d) {
        return multiplyAdd(a, b, c, d);
    }

    /** (a * b - c) / d. */
    public static float scaledDifference(float a, float b, float c, float d) {
        return (a * b - c) / d;
    }

    /** Spreads the bits of a hash code (as HashMap does). */
    public static int hash(int h) {
        return h ^ (h >>> 16);
    }

    /** Sizes a grid item (width by height), scales it by scale and makes it clickable. */
    public static void layoutItem(View item, float scale, int width, int height, View.OnClickListener listener) {
        item.setScaleX(scale);
        item.setOnClickListener(listener);
        item.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /** Sizes the "add" placeholder of an empty slot; its id is the slot position. */
    public static void layoutAddItem(int width, int height, View addView, View.OnClickListener listener, int position) {
        addView.setOnClickListener(listener);
        addView.setId(position);
        addView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
