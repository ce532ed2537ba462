package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.Settings;
import android.widget.Toast;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Small helpers shared by many parts: equality, late-init checks, toasts, the battery ring. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A field read before it was set: throws, naming the field. */
    public static void checkNotNull(String name) {
        throwUninitialized(name);
    }

    public static void throwNotInitialized(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static Toast showToast(Context context, int duration, CharSequence text) {
        return ToastMaker.makeToast(context, duration, String.valueOf(text));
    }

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return ToastMaker.makeToast(context, duration, String.valueOf(text));
    }

    /**
     * Android 7.x toasts can crash when their window token is gone before they show; the toast's
     * handler then drops the failing message instead of crashing.
     */
    public static void fixToast(Toast toast) {
        try {
            java.lang.reflect.Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            java.lang.reflect.Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final android.os.Handler handler = (android.os.Handler) handlerField.get(tn);
            handlerField.set(tn, new android.os.Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(android.os.Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (RuntimeException ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /** Whether the Android runtime classes are there (false on a plain JVM). */
    public static boolean isAndroidSdkAvailable() {
        try {
            Class.forName("android.os.Build");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Whether this app may read notifications (its listener is among the enabled ones). */
    public static boolean hasNotificationAccess(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabled == null) {
            return false;
        }
        for (String flat : enabled.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(flat);
            if (name != null && name.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The Kotlin name of a primitive or boxed Java type, e.g. "int" gives "kotlin.Int". */
    public static String qualifiedNameOf(String javaName) {
        String simple = simpleNameOf(javaName);
        return simple == null ? null : "kotlin." + simple;
    }

    public static String simpleNameOf(String javaName) {
        switch (javaName) {
            case "boolean": case "java.lang.Boolean": return "Boolean";
            case "char": case "java.lang.Character": return "Char";
            case "byte": case "java.lang.Byte": return "Byte";
            case "short": case "java.lang.Short": return "Short";
            case "int": case "java.lang.Integer": return "Int";
            case "float": case "java.lang.Float": return "Float";
            case "long": case "java.lang.Long": return "Long";
            case "double": case "java.lang.Double": return "Double";
            case "java.lang.String": return "String";
            case "java.lang.Object": return "Any";
            default: return null;
        }
    }

    /** Starts block in scope; a null context is the scope's own. The last argument is unused. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int flags) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    /** The sticky battery intent; see HashUtils.registerReceiver. */
    public static Intent registerReceiver(String action, Context context, BroadcastReceiver receiver, int flags) {
        return HashUtils.registerReceiver(action, context, receiver, flags);
    }

    public static Bitmap processLevel(Context context, int level, int theme) {
        return createBatteryBitmap(context, level, theme);
    }

    /**
     * The battery ring: a full track and an arc for level (0-100) from the top, clockwise. Theme
     * 0 is light (white arc on a translucent white track), any other theme dark.
     */
    public static Bitmap createBatteryBitmap(Context context, int level, int theme) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.max(1, (int) (125 * density));
        float stroke = 10 * density;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF bounds = new RectF(stroke, stroke, size - stroke, size - stroke);
        boolean light = theme == 0;
        paint.setColor(light ? 0x55FFFFFF : 0x33000000);
        canvas.drawArc(bounds, 0, 360, false, paint);
        int clamped = Math.max(0, Math.min(100, level));
        paint.setColor(light ? 0xFFFFFFFF : (clamped <= 20 ? 0xFFE53935 : 0xFF43A047));
        canvas.drawArc(bounds, -90, 360f * clamped / 100f, false, paint);
        return bitmap;
    }
}
