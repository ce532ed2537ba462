package launcher.note10.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.android.customization.model.shadow.IconShadowOption;

import launcher.note10.launcher.graphics.IconNormalizer;

/**
 * Shared helpers and the product-variant flags. The variant is decided by the application
 * package: this package is the "note" variant, so only IS_NOTE_LAUNCHER is set.
 */
public final class Utilities {
    public static final String APP_PACKAGE = "launcher.note10.launcher";

    public static final boolean IS_NOTE_LAUNCHER = APP_PACKAGE.startsWith("launcher.note");
    public static final boolean IS_MI_LAUNCHER = APP_PACKAGE.startsWith("launcher.mi");
    public static final boolean IS_PIE_LAUNCHER = APP_PACKAGE.startsWith("launcher.pie");
    public static final boolean IS_3D_LAUNCHER = APP_PACKAGE.startsWith("launcher.d3.");
    public static final boolean IS_3D_EFFECT_LAUNCHER = APP_PACKAGE.startsWith("launcher.d3.effect");
    public static final boolean IS_3D_DROID_LAUNCHER = APP_PACKAGE.startsWith("launcher.d3.droid");
    public static final boolean IS_3D_CN = APP_PACKAGE.startsWith("launcher.d3.cn");

    public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private Utilities() {
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Draws the drawable into a square bitmap of the launcher's icon size. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = LauncherAppState.getInstance(context).getInvariantDeviceProfile()
                .getDeviceProfile(context).iconSizePx;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    public static void sendCustomAccessibilityEvent(View target, int type, String text) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)
                target.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(type);
            target.onInitializeAccessibilityEvent(event);
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /** The size of the icon bitmaps; 0 until an icon texture size is known. */
    public static int sIconTextureWidth;
    public static int sIconTextureHeight;

    /** The status bar's height from the system's dimension, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The launcher's own settings: the default shared preferences file. */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The MIUI version from "ro.miui.ui.version.name" ("V8" is 8); -1 off MIUI. */
    public static int getMiuiVersion() {
        try {
            String name = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return Integer.parseInt(name.replace("V", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    /** Draws the status bar in the given colour. */
    public static void setStatusColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * How a theme mask takes this icon: [0] 1 when the icon is a full square tile (its content
     * reaches the corners of its bounds), else 0; [1] the share of the width that the content
     * takes; [2] the scale that makes the content fill the bitmap; [3] the colour at the middle of
     * the content's left edge, for the background behind smaller icons.
     */
    public static float[] isHUAWEIRuleAndScaleIcon(Bitmap icon) {
        Rect bounds = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(icon)[0];
        boolean square = Color.alpha(icon.getPixel(bounds.left, bounds.top)) > 0
                && Color.alpha(icon.getPixel(bounds.right - 1, bounds.bottom - 1)) > 0;
        float share = bounds.width() / (float) icon.getWidth();
        return new float[]{square ? 1 : 0, share, 1 / share, icon.getPixel(bounds.left, bounds.centerY())};
    }

    /**
     * [0] is 1 unless the icon is a rounded tile that nearly fills its bitmap (corners clear, edges
     * reached), the look of iOS icons; then it is the share of the bitmap that the tile takes.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap icon, int unused) {
        Rect bounds = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(icon)[0];
        float share = bounds.width() / (float) icon.getWidth();
        boolean roundedTile = share > 0.95f && Color.alpha(icon.getPixel(bounds.left, bounds.top)) == 0
                && Color.alpha(icon.getPixel(bounds.left, bounds.centerY())) > 0;
        return new float[]{roundedTile ? share : 1};
    }

    /** The shape of the bitmap with a dark shadow blurred inwards from its edges. */
    public static Bitmap addIconInnerShadow(Bitmap shape, IconShadowOption option) {
        Bitmap shadow = Bitmap.createBitmap(shape.getWidth(), shape.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x66000000);
        paint.setMaskFilter(new BlurMaskFilter(Math.max(1, shape.getWidth() / 16f), BlurMaskFilter.Blur.INNER));
        new Canvas(shadow).drawBitmap(shape.extractAlpha(), 0, 0, paint);
        return shadow;
    }

    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean ATLEAST_OREO_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    public static void setCheckBoxPreferenceCheck(androidx.preference.TwoStatePreference preference, boolean checked) {
        preference.setChecked(checked);
    }

    /** Whether the device draws an on-screen navigation bar. */
    public static boolean hasNavBar(Resources res) {
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavBarHeight(Resources res) {
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Whether the screen's diagonal is 6 inches or more. */
    public static boolean isSixInChPhone(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi) >= 6;
    }

    /**
     * Turns coord, a point in descendant, into the same point in ancestor, through the views'
     * positions, scrolls (the root's too when includeRootScroll), scales and translations; returns
     * the scale between the two.
     */
    public static float getDescendantCoordRelativeToAncestor(View descendant, View ancestor, int[] coord,
            boolean includeRootScroll) {
        float[] pt = {coord[0], coord[1]};
        float scale = 1.0f;
        View v = descendant;
        while (v != ancestor && v != null) {
            if (v != descendant || includeRootScroll) {
                pt[0] -= v.getScrollX();
                pt[1] -= v.getScrollY();
            }
            v.getMatrix().mapPoints(pt);
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            scale *= v.getScaleX();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /** The icon cut to a circle. */
    public static Bitmap addRoundStyle(Context context, Bitmap icon) {
        int size = Math.min(icon.getWidth(), icon.getHeight());
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(icon, (size - icon.getWidth()) / 2f, (size - icon.getHeight()) / 2f, paint);
        return round;
    }

    /**
     * The icon of the flavours with iOS-like icons: cut to a rounded square (corners of a fifth of
     * its size), over background when one is given.
     */
    public static Bitmap addIOSStyle(Context context, Bitmap icon, Bitmap background) {
        int size = Math.min(icon.getWidth(), icon.getHeight());
        Bitmap styled = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(styled);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(0, 0, size, size, size / 5f, size / 5f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, size, size), paint);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_ATOP));
        }
        canvas.drawBitmap(icon, (size - icon.getWidth()) / 2f, (size - icon.getHeight()) / 2f, paint);
        return styled;
    }
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    /** Whether the user may change the wallpaper (a device policy can forbid it). */
    public static boolean isWallpaperAllowed(Context context) {
        return context.getSystemService(android.app.WallpaperManager.class).isSetWallpaperAllowed();
    }
}
