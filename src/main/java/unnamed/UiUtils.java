/*
 * Provides static helpers for icon bitmaps, window and system-bar styling, activity launching and
 * device checks. Icon rendering shares one scratch Canvas, several Paints and four size fields.
 * initDrawingResources fills these from the app icon dimension, and drawToBitmap calls it on first
 * use while holding the canvas lock. The isApi flags are fixed when the class loads and steer the
 * window helpers between newer and older system APIs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.midelor.ToolbarActivity;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import launcher.note10.launcher.R;

public abstract class UiUtils {
    /**
     * Each flag is fixed at class load from Build.VERSION.SDK_INT. On API 29, for example, isApi29
     * and every lower flag are true, and isApi30 onward are false.
     */
    public static final boolean isApi22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    public static final boolean isApi23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean isApi26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isApi27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean isApi29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean isApi30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean isApi31 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static final boolean isApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    public static final boolean isApi34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    public static final boolean alwaysTrueA = true;
    public static final boolean alwaysTrueB = true;
    public static final boolean alwaysTrueC = true;
    public static final boolean alwaysTrueD = true;
    public static final boolean alwaysTrueE = true;
    public static boolean cacheValid = false;
    public static boolean busy = false;
    /**
     * A value of -1 means the size is not yet initialised. drawToBitmap checks iconWidth alone,
     * and initDrawingResources sets all four sizes together.
     */
    public static int iconWidth = -1;
    public static int iconHeight = -1;
    public static int canvasWidth = -1;
    public static int canvasHeight = -1;
    /**
     * All drawToBitmap calls share this canvas and synchronize on it, so icons are rendered one at
     * a time.
     */
    public static final Canvas scratchCanvas = new Canvas();
    public static final Paint blurPaint = new Paint();
    public static final Paint amberPaint = new Paint();
    public static final Paint orangePaint = new Paint();
    public static final Paint desaturatedPaint = new Paint();
    public static final Rect tempBounds = new Rect();


    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
        // The draw filter clears flag bit 4 and sets bit 2 (Paint.DITHER_FLAG and
        // Paint.FILTER_BITMAP_FLAG) on each paint drawn through the shared canvas.
        scratchCanvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        new Matrix();
        new Matrix();
        new Rect();
    }

    /**
     * Renders a drawable centred in a new canvas-sized ARGB_8888 bitmap, fitted to the icon box
     * with its aspect ratio kept. It returns null when the bitmap cannot be allocated.
     */
    public static Bitmap drawToBitmap(Drawable drawable, Context context) {
        Bitmap result;
        synchronized (scratchCanvas) {
            if (iconWidth == -1) {
                initDrawingResources(context);
            }
            int width = iconWidth;
            int height = iconHeight;
            // A PaintDrawable is given the icon box as its intrinsic size. A BitmapDrawable whose
            // bitmap has density 0 is given the display metrics as its target density.
            if (drawable instanceof PaintDrawable) {
                PaintDrawable paintDrawable = (PaintDrawable) drawable;
                paintDrawable.setIntrinsicWidth(width);
                paintDrawable.setIntrinsicHeight(height);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && bitmap.getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Keep the drawable's aspect ratio inside the icon box
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // A 200×100 drawable in a 144 px box gives ratio 2 and height 72, while a 100×200
                // one gives width 72. A square drawable, or one without an intrinsic size, keeps
                // the full box.
                float ratio = (float) intrinsicWidth / intrinsicHeight;
                if (intrinsicWidth > intrinsicHeight) {
                    height = (int) (width / ratio);
                } else if (intrinsicHeight > intrinsicWidth) {
                    width = (int) (height * ratio);
                }
            }
            int bitmapWidth = canvasWidth;
            int bitmapHeight = canvasHeight;
            try {
                // An allocation Error such as OutOfMemoryError leaves result null, and that null
                // is what the method returns.
                result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                result = null;
            }
            Canvas canvas = scratchCanvas;
            canvas.setBitmap(result);
            // With a 144 px canvas and a drawn height of 72, top = (144 − 72) / 2 = 36 and left =
            // 0.
            int left = (bitmapWidth - width) / 2;
            int top = (bitmapHeight - height) / 2;
            try {
                Rect rect = tempBounds;
                // The drawable's own bounds are saved before drawing and restored afterwards. The
                // canvas is then detached from the bitmap, so the next call starts with no bitmap
                // attached.
                rect.set(drawable.getBounds());
                drawable.setBounds(left, top, width + left, height + top);
                canvas.save();
                canvas.scale(1.0f, 1.0f, bitmapWidth / 2, bitmapHeight / 2);
                drawable.draw(canvas);
                canvas.restore();
                drawable.setBounds(rect);
                canvas.setBitmap((Bitmap) null);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String getBoardPlatform() {
        try {
            // Reads the ro.board.platform system property by calling the hidden
            // SystemProperties.get through reflection. Any failure, including an absent class or
            // method, returns an empty string.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object[] objArr = new Object[1];
            objArr[0] = "ro.board.platform";
            return (String) method.invoke(null, objArr);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setImmersive(Window window) {
        try {
            View decorView = window.getDecorView();
            // The fullscreen system UI flags are added to those already set.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // On API 28 and above, the cutout mode is also set to 1 through Checks.setCutoutMode.
            // Any exception anywhere in this method is ignored.
            if (isApi28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Checks.setCutoutMode(attributes, 1);
                window.setAttributes(attributes);
            }
        } catch (Exception e) {
        }
    }

    public static void enableShortEdgeCutout(Window window) {
        // This is the same cutout step as in setImmersive, but without the fullscreen flags and
        // without catching exceptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Checks.setCutoutMode(attributes, 1);
            window.setAttributes(attributes);
        }
    }

    public static void initDrawingResources(Context context) {
        Resources resources = context.getResources();
        // The blur radius is 5 dp, so at density 3 the BlurMaskFilter radius is 15 px.
        float f = resources.getDisplayMetrics().density;
        // All four sizes take the app_icon_size dimension truncated to int. drawToBitmap's box
        // therefore equals its canvas, and only aspect fitting shrinks the drawn area.
        int dimension = (int) resources.getDimension(R.dimen.app_icon_size);
        iconHeight = dimension;
        iconWidth = dimension;
        canvasHeight = dimension;
        canvasWidth = dimension;
        blurPaint.setMaskFilter(new BlurMaskFilter(f * 5.0f, BlurMaskFilter.Blur.NORMAL));
        amberPaint.setColor(-15616);
        orangePaint.setColor(-29184);
        ColorMatrix colorMatrix = new ColorMatrix();
        // The desaturated paint keeps 20% saturation and alpha 136 of 255, about 53% opacity.
        colorMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = desaturatedPaint;
        paint.setColorFilter(colorMatrixColorFilter);
        paint.setAlpha(136);
    }

    public static boolean isXiaomiDevice() {
        String str = Build.BRAND;
        // Matches Build.BRAND exactly and case-sensitively against two brand strings.
        return "Xiaomi".equals(str) || "Redmi".equals(str);
    }

    public static int dpToPx(float f, DisplayMetrics displayMetrics) {
        // For example, 8 dp at density 2.625 rounds to 21 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics));
    }

    public static void setInsetsListener(final View view, final boolean z) {
        // A null view is ignored, so no listener is installed.
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(z));
    }

    public static void startActivitySafely(final Context context, final Intent intent) {
        // When an activity resolves, the intent is made explicit with that component. If none
        // resolves or the start fails, a chooser with an empty title is started instead, and its
        // failure is ignored too; after a failed start, the chooser gets the already-explicit
        // intent.
        ComponentName componentNameResolveActivity = intent.resolveActivity(context.getPackageManager());
        if (componentNameResolveActivity != null) {
            intent.setComponent(componentNameResolveActivity);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }
        Intent intentCreateChooser = Intent.createChooser(intent, "");
        try {
            context.startActivity(intentCreateChooser);
        } catch (Exception e2) {
        }
    }

    public static void setLightStatusBar(final ToolbarActivity context, final boolean z) {
        if (context.getWindow() != null) {
            Window window = context.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // On API 30 and above with an insets controller, true clears appearance bit 8
                // (APPEARANCE_LIGHT_STATUS_BARS) and false sets it. When getInsetsController()
                // returns null, the older path below is taken instead.
                if (isApi30 && window.getInsetsController() != null) {
                    WindowInsetsController insetsController = window.getInsetsController();
                    if (insetsController != null) {
                        if (z) {
                            insetsController.setSystemBarsAppearance(0, 8);
                            return;
                        } else {
                            insetsController.setSystemBarsAppearance(8, 8);
                            return;
                        }
                    }
                } else if (isApi23) {
                    // On API 23 to 29, one of two fixed values replaces all system UI visibility
                    // flags, dropping any set earlier. Below API 23 nothing changes.
                    if (z) {
                        decorView.setSystemUiVisibility(-2147482624);
                    } else {
                        decorView.setSystemUiVisibility(-2147474432);
                    }
                }
            }
        }
    }

    /** The low-end check of UserStateInitializer: done once, by memory (when checked) and chipset. */
    public static boolean sDeviceChecked;
    public static boolean sCheckMemory = true;
    public static boolean sIsLowEndDevice;
}
