/*
 * Paints a fade-in backdrop whose strength follows a progress value. Without a blurred wallpaper
 * drawable, onDraw fills the view with a flat color whose alpha scales with progress; with one,
 * that drawable becomes the background and its own alpha scales instead. Colors are read at
 * construction, again whenever extracted wallpaper colors change while the view is attached, and
 * when the blur drawable is cleared. Once the view has a nonzero measured size, each measure pass
 * and each color refresh rebuilds the radial shaders held in the two paints.
 */
package launcher.note10.launcher.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.dynamicui.WallpaperColorInfo;
import launcher.note10.launcher.slidingmenu.BaseActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

public class GradientView extends View implements WallpaperColorInfo.OnChangeListener {

    /**
     * Kept so the later color refreshes in onExtractedColorsChanged and updateBlurDrawable can
     * re-read colors outside the constructor.
     */
    final Context mContext;
    private final WallpaperColorInfo mWallpaperColorInfo;
    protected int mCurrentFlatColor;
    protected int mEndFlatColor;
    protected int mEndFlatColorAlpha;
    private BitmapDrawable mBlurWallpaperBitmapDrawable;
    /**
     * Both stay 0 until the first onMeasure, and the shader rebuilds check their sum before
     * running.
     */
    private int mHeight = 0;
    private int mWidth = 0;
    private float mProgress;

    private final RectF mGradientRect = new RectF();

    private final RectF mTempRect = new RectF();

    private final Paint mPaintWithScrim = new Paint();
    private final Paint mPaintNoScrim = new Paint();

    private final AccelerateInterpolator mEasing = new AccelerateInterpolator();

    private int mMaskHeight;
    private int mMaskWidth;

    private int mColor1 = Color.WHITE;
    private int mColor2 = Color.WHITE;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Mask size in pixels is 500 dp by 2 dp. A conversion that yields zero or less falls back
        // to fixed pixel sizes, so Bitmap.createBitmap never receives a non-positive dimension,
        // which it rejects.
        mMaskHeight = Utilities.pxFromDp(500, dm);
        mMaskWidth = Utilities.pxFromDp(2, dm);
        if (mMaskWidth <= 0) {
            mMaskWidth = 6;
        }
        if (mMaskHeight <= 0) {
            mMaskHeight = 1500;
        }
        BaseActivity baseActivity = Launcher.getLauncher(context);
        baseActivity.mDeviceProfile.isVerticalBarLayout();
        OsUtil.getAttrColor(R.attr.allAppsScrimColor, context);

        // Only the shared instance is fetched here; listening starts in onAttachedToWindow.
        mWallpaperColorInfo = WallpaperColorInfo.getInstance(baseActivity);
        res.getInteger(R.integer.extracted_color_gradient_alpha);
        // Runs before any measure pass, so mWidth + mHeight is 0 and only the colors are set; the
        // shaders wait for onMeasure.
        updateColors(context);

        int w = mMaskWidth;
        int h = mMaskHeight;
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas cm = new Canvas(mask);
        Paint pm = new Paint(Paint.DITHER_FLAG);
        // Vertical alpha ramp down the mask: fully transparent at the top (0xffffff has alpha 0),
        // alpha 242 at 80% of the height, and opaque at the bottom; CLAMP holds the end values.
        pm.setShader(new LinearGradient(0, 0, 0, h, new int[]{ 0xffffff, ColorUtils.setAlphaComponent(Color.WHITE, 242), Color.WHITE}, new float[]{0f, 0.8f, 1f}, Shader.TileMode.CLAMP));
        cm.drawRect(0, 0, w, h, pm);
    }

    private void createRadialShader() {
        // The radius is 5% past the longer side, and the center sits 5% below the bottom edge.
        // Example: at 1080 x 2000, r = 2100 and the center is (540, 2100), so the circle just
        // reaches the top edge. verticalRatio = 100 / 2100 ≈ 0.048, so mColor1 holds for the first
        // 4.8% of the radius and then blends to mColor2 at the rim.
        float r = Math.max(mHeight, mWidth) * 1.05f;
        float verticalRatio = (r - mHeight) / r;

        RadialGradient verticalGradient = new RadialGradient(mWidth * 0.5f, mHeight * 1.05f, r,
                new int[]{mColor1, mColor1, mColor2},
                new float[]{0f, verticalRatio, 1f}, Shader.TileMode.CLAMP);
        mPaintNoScrim.setShader(verticalGradient);

        RadialGradient radialShaderScrim = new RadialGradient(mWidth * 0.5f, mHeight * 1.05f, r,
                new int[]{mColor1, mColor1, mColor2},
                new float[]{0f, verticalRatio, 1f}, Shader.TileMode.CLAMP);
        mPaintWithScrim.setShader(radialShaderScrim);
    }

    /**
     * The listener is added on attach and removed on detach, so the shared WallpaperColorInfo
     * keeps no reference to a detached view.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWallpaperColorInfo.addOnChangeListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mWallpaperColorInfo.removeOnChangeListener(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The flat color is drawn only when no blur drawable is set. A zero color (the initial
        // value, or the one set by progress ≤ 0) draws nothing and leaves the view clear.
        if (mBlurWallpaperBitmapDrawable == null && mCurrentFlatColor != 0) {
            canvas.drawColor(mCurrentFlatColor);
        }
    }

    @Override
    public final void onExtractedColorsChanged(WallpaperColorInfo wallpaperColorInfo) {
        updateColors(mContext);
        invalidate();
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Shaders need a real size, so they are skipped while both dimensions are zero.
        if (mWidth + mHeight > 0) {
            createRadialShader();
        }
    }

    /**
     * Example: p = 0.5 with an opaque end color gives blur alpha (int) 127.5 = 127 and flat alpha
     * round(127.5) = 128. Any p ≤ 0 sets the flat color to 0, which onDraw skips.
     */
    public final void setProgress(float p) {
        mProgress = p;

        if (mBlurWallpaperBitmapDrawable != null) {
            mBlurWallpaperBitmapDrawable.setAlpha((int) (mProgress * 255));
        }

        mCurrentFlatColor = (mProgress <= 0) ? 0
                : ColorUtils.setAlphaComponent(mEndFlatColor, Math.round(mProgress * mEndFlatColorAlpha));
        invalidate();
    }

    public final void updateBlurDrawable(BitmapDrawable b) {
        mBlurWallpaperBitmapDrawable = b;
        // As the background, the drawable is drawn by View beneath onDraw. Clearing it re-reads
        // the colors, because flat-color drawing takes over again.
        setBackground(b);
        if (b == null) {
            updateColors(mContext);
            invalidate();
        }
    }

    private void updateColors(Context context) {
        // Both gradient stops come from the same call. The flat end color and its alpha are taken
        // from mColor1, so setProgress can scale that alpha.
        mColor1 = i.getDrawerBgColor(context);
        mColor2 = i.getDrawerBgColor(context);
        mEndFlatColor = mColor1;
        mEndFlatColorAlpha = Color.alpha(mEndFlatColor);

        if (mWidth + mHeight > 0) {
            createRadialShader();
        }
    }
}
