/*
 * Builds themed launcher icons and decides which package and appfilter resource a theme's icon
 * mappings are loaded from. getThemePackageName resolves the theme package once and caches it, and
 * the icon routines compare it against built-in names to choose tinting, warping and shadow steps.
 * maskBitmap and mergeBitmap size an app icon against a theme mask by comparing bounds from
 * IconNormalizer.getMinBound, then layer background, front image, mask cut-out and overlays on a
 * canvas. Both store mask-derived geometry in static fields on first use, so that geometry stays
 * fixed until those fields are reset. setThemePackage maps a package name to a resource package
 * and filter name, loads mappings through initByDrawable or initByAppfilter, then marks the theme
 * as initialized.
 */
package launcher.note10.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.customization.model.shadow.IconShadowOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.graphics.IconNormalizer;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.BitmapColorUtil;
import unnamed.FeatureFlags;
import unnamed.PrefsHelper;

public final class LauncherThemeUtil
        extends com.welrovan.theme.ThemeBase
{
    /**
     * Cache for getThemePackageName. Empty means not yet resolved; while it is non-empty, later
     * calls return it without reading preferences.
     */
    public static String S_THEME_PKG = "";
    /**
     * Bound of the inverted mask, grown by one pixel on each side, shared by all maskBitmap calls.
     * A zero width means it has not been computed, so maskBitmap builds it on its next call.
     */
    public static Rect maskOutRect = new Rect();
    /**
     * Set together with sCenterOffsetScaleY in mergeBitmap: how far the centre of maskOutInRect[0]
     * sits from the mask's centre, as a fraction of the mask size. Example: a mask 100 wide whose
     * outer bound spans 19 to 91 has its centre at 55, so the offset is 0.05.
     */
    public static float sCenterOffsetScaleX = 0.0F;
    public static float sCenterOffsetScaleY = 0.0F;
    /**
     * Index 0 holds the first bound of the inverted mask grown by 1 pixel per side, and index 1
     * holds the second bound grown by 2. A zero width at index 0 means mergeBitmap has not
     * computed them yet.
     */
    public static final RectF[] maskOutInRect = new RectF[]{new RectF(), new RectF()};
    /**
     * One-shot flag read by the next mergeBitmap call, which then forces the front scale to 1 and
     * skips the mesh warp. Each return path of mergeBitmap clears it, so it must be set before
     * every call that needs it.
     */
    public static boolean monoIcon = false;
    /**
     * Drawable of the inverted mask. maskBitmap creates it together with maskOutRect and draws it
     * under icons in its second branch.
     */
    private static BitmapDrawable sBackgroundIconBelow = null;
    /**
     * Component-to-drawable pairs read from the wallpaper adapter XML. setThemePackage clears and
     * refills it only for the three cube-style packages and leaves it unchanged for every other
     * package.
     */
    public final HashMap<String, String> adapterMap = new HashMap<>();
    
    /**
     * Returns a new ARGB bitmap of the same size, warped by a one-cell mesh. Corner vertices at or
     * left of the first bound's left edge stay in place. Vertices to its right are stretched
     * horizontally and moved up by the bound's top. The whole drawing is then shifted down by half
     * of that top.
     */
    public static Bitmap drawFlippedBitmap(Context context, Bitmap bitmap)
    {
        Bitmap flipped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Rect[] rects = IconNormalizer.getInstance(context).getMinBound(bitmap);
        Canvas canvas = new Canvas(flipped);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int right = rects[0].right;
        // Integer division: a top of 15 shifts the canvas down 7 pixels, which offsets part of the
        // upward move given to the right-hand vertices.
        canvas.translate(0, rects[0].top / 2);
        // Sized for a per-pixel grid, but drawBitmapMesh with a mesh width and height of 1 reads
        // only the first four vertices, which are eight floats.
        float[] verts = new float[(height + 1) * (width + 1) * 2];
        int index = 0;
        // For a square bitmap, stepping y by the width and x by the height visits only 0 and the
        // full size on each axis, so the loop writes exactly the four corners in row order.
        for(int y = 0; y <= height; y += (width)) {
            for (int x = 0; x <= width; x += height) {
                if (x <= rects[0].left) {
                    int next = index + 1;
                    verts[index] = x;
                    index = next + 1;
                    verts[next] = y;
                } else {
                    // Example: width 100, left 20 and bound width 60 give a factor of 80/60, so
                    // the corner at x = 100 moves to about 106.7.
                    int next = index + 1;
                    // stretch the part right of the content's left edge over the remaining width
                    verts[index] = ((width - rects[0].left) * 1.0F / rects[0].width()) * (x - rects[0].left);
                    index = next + 1;
                    verts[next] = y - rects[0].top;
                }
            }
        }
        canvas.drawBitmapMesh(bitmap, 1, 1, verts, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return flipped;
    }
    
    /**
     * Resolves the current theme package on first use from the default shared preferences. If that
     * value is empty, it picks a default from the Utilities launcher flags and persists it through
     * PrefsHelper. The result is held in S_THEME_PKG, so a later change to the preference is not
     * seen while the cache is non-empty.
     */
    public static String getThemePackageName(Context context)
    {
        if (TextUtils.isEmpty(S_THEME_PKG)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The flags are tested in order and the first true one chooses the default. The
            // default is computed even when the stored preference turns out to be non-empty.
            String pkgName = Utilities.IS_MI_LAUNCHER ? "launcher.note10.launcher.Mi10" : Utilities.IS_NOTE_LAUNCHER ? "launcher.note10.launcher.galaxy" : (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) ? "launcher.note10.launcher.3dLive" : Utilities.IS_3D_DROID_LAUNCHER ? "launcher.note10.launcher.cube_3d_theme" : "launcher.note10.launcher.AndroidP";
            S_THEME_PKG = sharedPreferences.getString("pref_theme_package_name", "");
            if (TextUtils.isEmpty(S_THEME_PKG)) {
                // For this build flag, a theme file name is also stored and the default becomes a
                // file-based theme name instead of the flag-based package.
                if (Utilities.IS_3D_EFFECT_LAUNCHER) {
                    PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_file_name", "Liquid watercolor");
                    pkgName = "com.welrovan.theme.Liquid watercolor";
                }
                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_theme_package_name", pkgName);
                S_THEME_PKG = pkgName;
            }
        }
        return S_THEME_PKG;
    }
    
    /**
     * Fits an icon to a mask and returns a new bitmap the size of the icon, or the icon itself
     * when the mask is null or recycled. It scales the icon by comparing the mask's cached outer
     * bound with the icon's own bound. Depending on the values from
     * Utilities.isHUAWEIRuleAndScaleIcon, it either cuts the enlarged icon with the mask or draws
     * a shrunken icon over a tinted inverse mask. The overlay, if given, is stretched over the
     * result last.
     */
    public static Bitmap maskBitmap(Bitmap icon, Bitmap mask, Bitmap overlay)
    {
        if (mask == null || mask.isRecycled()) {
            return icon;
        }
        // Only indexes 0, 2 and 3 of this array are read: 0 and 2 choose the branch below, and 3
        // is cast to int and used as a tint color.
        float[] huaweiAdapter = Utilities.isHUAWEIRuleAndScaleIcon(icon);
        // Runs only while maskOutRect is empty, so a later call with a different mask reuses
        // geometry from the first mask unless maskOutRect is reset to zero width.
        if (maskOutRect.width() == 0) {
            // inverse of the mask, used as the background behind masked icons
            Bitmap inverseMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(inverseMask);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
            sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.getContext().getResources(), inverseMask);
            maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(inverseMask)[0];
            // The one-pixel growth on each side keeps edge pixels of the bound inside the
            // rectangle.
            maskOutRect.top--;
            maskOutRect.left--;
            maskOutRect.right++;
            maskOutRect.bottom++;
        }
        float maxScale = 1;
        float minScale = 1;
        // If the inverted mask has an empty bound, both scales stay 1 and the icon keeps its size.
        if (maskOutRect.width() != 0) {
            Rect[] rects = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(icon);
            // Each ratio compares the mask's share of its own size with the icon content's share
            // of its own size. Example: an outer bound 80 wide in a 100-wide mask gives 0.8, and
            // content 96 wide in a 192-wide icon gives 0.5, so widthScale is 1.6.
            float widthScale = maskOutRect.width() * 1.0F / mask.getWidth()
                    / (rects[0].width() * 1.0F / icon.getWidth());
            float heightScale = maskOutRect.height() * 1.0F / mask.getHeight()
                    / (rects[0].height() * 1.0F / icon.getHeight());
            maxScale = Math.max(widthScale, heightScale);
            minScale = Math.min(widthScale, heightScale);
        }
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect rect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        // A positive first value together with a third value other than 1 selects the cut-out
        // path. Any other combination uses the background path.
        if (huaweiAdapter[0] > 0.0F && huaweiAdapter[2] != 1.0F) {
            BitmapDrawable iconDrawable = new BitmapDrawable(icon);
            iconDrawable.setBounds(rect);
            icon = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(icon);
            canvas.save();
            // maxScale enlarges the icon about its centre so its content covers the larger of the
            // two mask ratios before the mask trims it.
            canvas.scale(maxScale, maxScale, rect.width() / 2, rect.height() / 2);
            iconDrawable.draw(canvas);
            canvas.restore();
            BitmapDrawable maskDrawable = new BitmapDrawable(mask);
            maskDrawable.setBounds(rect);
            // DST_OUT erases icon pixels wherever the mask is opaque. The mask is stretched to the
            // icon's rectangle, whatever its own size.
            maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskDrawable.draw(canvas);
            if (overlay != null) {
                int bitmapWidth = overlay.getWidth();
                int bitmapHeight = overlay.getHeight();
                canvas.drawBitmap(overlay, new Rect(0, 0, bitmapWidth, bitmapHeight), rect, null);
            }
        } else {
            BitmapDrawable iconDrawable = new BitmapDrawable(icon);
            iconDrawable.setBounds(rect);
            icon = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(icon);
            canvas.save();
            // The shared drawable is drawn first onto the empty bitmap. Its bounds, color filter
            // and xfermode are overwritten on every call.
            if (sBackgroundIconBelow != null) {
                sBackgroundIconBelow.setBounds(rect);
                sBackgroundIconBelow.setColorFilter((int)huaweiAdapter[3], PorterDuff.Mode.SRC_ATOP);
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sBackgroundIconBelow.draw(canvas);
            }
            // The smaller ratio times 0.8 shrinks the icon inside the background. Example: ratios
            // of 1.6 and 1.25 give 0.8 × 1.25 = 1.0.
            canvas.scale(minScale * 0.8F, 0.8F * minScale, rect.width() / 2, rect.height() / 2);
            iconDrawable.draw(canvas);
            canvas.restore();
            if (overlay != null) {
                int bitmapWidth = overlay.getWidth();
                int bitmapHeight = overlay.getHeight();
                canvas.drawBitmap(overlay, new Rect(0, 0, bitmapWidth, bitmapHeight), rect, null);
            }
        }
        return icon;
    }
    
    /**
     * Composites backImage, frontImage and the optional frontImage2 into a new bitmap the size of
     * frontImage. It returns frontImage2 when backImage is missing or recycled, and null when
     * frontImage is missing or recycled or frontImage2 is recycled. When iconMask is given, the
     * front is scaled from the cached mask bounds, shifted by the cached centre offsets and cut to
     * the mask. Without a mask, the caller's scale is used. frontImage, or its warped copy, is
     * recycled before returning.
     */
    public static Bitmap mergeBitmap(Context context, Bitmap backImage, Bitmap frontImage, Bitmap frontImage2, Bitmap iconMask, float scale, boolean tintBackImage) {
        Bitmap frontBitmap = frontImage;
        if (backImage == null || backImage.isRecycled()) {
            monoIcon = false;
            return frontImage2;
        }
        if (frontImage == null || frontImage.isRecycled() || (frontImage2 != null && frontImage2.isRecycled())) {
            monoIcon = false;
            return null;
        }
        int mergeWidth = frontImage.getWidth();
        int mergeHeight = frontImage.getHeight();
        Bitmap merged = Bitmap.createBitmap(mergeWidth, mergeHeight, Bitmap.Config.ARGB_8888);
        // Bringing every source to the result's density keeps drawBitmap from rescaling them
        // differently.
        backImage.setDensity(merged.getDensity());
        if (iconMask != null) {
            iconMask.setDensity(merged.getDensity());
        }
        if (frontImage2 != null) {
            frontImage2.setDensity(merged.getDensity());
        }
        // First call with a mask only: the geometry is derived from an inverted copy of iconMask
        // and kept for all later calls.
        if (maskOutInRect[0].width() == 0.0F && iconMask != null) {
            Bitmap mask = Bitmap.createBitmap(iconMask.getWidth(), iconMask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas drawMask = new Canvas(mask);
            // Flag value 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, the same filtering used
            // elsewhere in this class.
            drawMask.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            drawMask.drawColor(-1);
            Paint pmask = new Paint();
            pmask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            drawMask.setDensity(iconMask.getDensity());
            drawMask.drawBitmap(iconMask, 0.0f, 0.0f, pmask);
            Rect[] rectArr = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(mask);
            maskOutInRect[0].set(rectArr[0]);
            maskOutInRect[1].set(rectArr[1]);
            RectF outRect = maskOutInRect[0];
            RectF inRect = maskOutInRect[1];
            outRect.top -= 1.0f;
            inRect.top -= 2.0f;
            outRect.left -= 1.0f;
            inRect.left -= 2.0f;
            outRect.right += 1.0f;
            inRect.right += 2.0f;
            outRect.bottom += 1.0f;
            inRect.bottom += 2.0f;
            // Example: a mask 100 tall whose outer bound runs from 19 to 91 has a centre at 55,
            // giving 0.55 − 0.5 = 0.05. A 192-pixel result then shifts the front down by ceil(9.6)
            // = 10 pixels.
            sCenterOffsetScaleY = (outRect.height() / 2.0f + outRect.top) / iconMask.getHeight() - 0.5f;
            sCenterOffsetScaleX = (outRect.width() / 2.0f + outRect.left) / iconMask.getWidth() - 0.5f;
        }
        float useScale;
        boolean isIosIcon;
        if (maskOutInRect[0].width() != 0.0F && iconMask != null) {
            IconNormalizer iconNormalizer = IconNormalizer.getInstance(LauncherApplication.getContext());
            Rect[] rects = iconNormalizer.getMinBound(frontImage);
            // The larger of the width and height ratios, each being the mask bound's share of the
            // mask over the front bound's share of min(getmMaxSize(), front size). Example: 82/100
            // over 120/192 gives 0.82/0.625, about 1.31.
            float outScale = Math.max(maskOutInRect[0].width() / iconMask.getWidth()
                    / (rects[0].width() * 1.0F / Math.min(iconNormalizer.getmMaxSize(), frontImage.getWidth())),
                    maskOutInRect[0].height() / iconMask.getHeight()
                    / (rects[0].height() * 1.0F / Math.min(iconNormalizer.getmMaxSize(), frontImage.getHeight())));
            float inScale = Math.max(maskOutInRect[1].width() / iconMask.getWidth()
                    / (rects[1].width() * 1.0F / Math.min(iconNormalizer.getmMaxSize(), frontImage.getWidth())),
                    maskOutInRect[1].height() / iconMask.getHeight()
                    / (rects[1].height() * 1.0F / Math.min(iconNormalizer.getmMaxSize(), frontImage.getHeight())));
            // An inner ratio above 1.8 is ignored in favour of the outer one. Otherwise the larger
            // of the two is used.
            useScale = inScale > 1.8F ? outScale : Math.max(inScale, outScale);
            float[] iosAdapter = Utilities.isIOSRuleAndScaleIcon(frontImage, 0);
            // outer bound about sqrt(2) times the inner bound
            if (Math.abs(maskOutInRect[0].width() / maskOutInRect[1].width() - 1.4142135F) < 0.01F) {
                // In the square-root-of-two case, the outer ratio is reduced by 0.05 and replaces
                // whatever was chosen just above.
                outScale -= 0.05F;
                useScale = outScale;
            }
            // Any first value other than 1 sets isIosIcon, which uses 80% of the outer ratio
            // (already reduced if the case above matched) and skips the mask cut-out further down.
            if (iosAdapter[0] != 1.0F) {
                useScale = 0.8F * outScale;
                isIosIcon = true;
            } else {
                isIosIcon = false;
            }
        } else {
            useScale = scale;
            isIosIcon = false;
        }
        if (monoIcon) {
            useScale = 1.0f;
        }
        Canvas canvas = new Canvas(merged);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint iconPaint = new Paint();
        int backWidth = backImage.getWidth();
        int backHeight = backImage.getHeight();
        // Rounded up, so the drawn front is never narrower than the exact scaled size.
        int scaledFrontWidth = (int) Math.ceil(frontImage.getWidth() * useScale);
        int scaledFrontHeight = (int) Math.ceil(frontImage.getHeight() * useScale);
        Rect backRect = new Rect(0, 0, backWidth, backHeight);
        Rect mergedRect = new Rect(0, 0, mergeWidth, mergeHeight);
        Rect desRectFront = new Rect(0, 0, frontImage.getWidth(), frontImage.getHeight());
        // This rectangle uses the caller's scale, truncated, not useScale. Example: front 192 and
        // scale 0.75 give 144, centred at (24, 24, 168, 168).
        int frontScaledWidth = (int) (frontImage.getWidth() * scale);
        int desHeightFront = (int) (frontImage.getHeight() * scale);
        Rect desRectFrontScaled = new Rect((mergeWidth - frontScaledWidth) / 2, (mergeHeight - desHeightFront) / 2, (mergeWidth + frontScaledWidth) / 2, (mergeHeight + desHeightFront) / 2);
        int mTop = 0;
        int mLeft = 0;
        if (iconMask != null) {
            mTop = (int) Math.ceil(mergeHeight * sCenterOffsetScaleY);
            mLeft = (int) Math.ceil(mergeWidth * sCenterOffsetScaleX);
        }
        // Centred rectangle of the scaled front plus the mask offset. Example: result 192 and
        // scaled width 252 give a left edge of (192 − 252) / 2 = −30, plus mLeft.
        Rect desRect = new Rect(((mergeWidth - scaledFrontWidth) / 2) + mLeft, ((mergeHeight - scaledFrontHeight) / 2) + mTop, ((mergeWidth + scaledFrontWidth) / 2) + mLeft, ((mergeHeight + scaledFrontHeight) / 2) + mTop);
        // SRC_IN keeps the back image's alpha but fills it with one color taken from the front
        // icon.
        if ((Utilities.IS_3D_LAUNCHER && TextUtils.equals(getThemePackageName(context), "launcher.note10.launcher.3dLive")) || tintBackImage) {
            int iconColor = BitmapColorUtil.getIconColor(frontImage);
            // When getIconColor returns exactly this value, the color from getFallbackColor is
            // used instead.
            if (iconColor == -15584170) {
                iconColor = BitmapColorUtil.getFallbackColor(frontImage);
            }
            iconPaint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(backImage, backRect, mergedRect, iconPaint);
        // Cleared so that none of the later layers are tinted.
        iconPaint.setColorFilter(null);
        if ((TextUtils.equals(getThemePackageName(context), "launcher.note10.launcher.cube_3d_theme")
                || TextUtils.equals(getThemePackageName(context), "launcher.note10.launcher.cube_3d_theme_2")
                || TextUtils.equals(getThemePackageName(context), "launcher.note10.launcher.furry")) && !monoIcon) {
            // Any exception from the warp is ignored and leaves frontBitmap as the original
            // frontImage.
            try {
                frontBitmap = drawFlippedBitmap(context, frontImage);
            } catch (Exception ignored) {
            }
        }
        Bitmap drawInnerBackground;
        if (frontBitmap != null && iconMask != null && !iconMask.isRecycled()) {
            int frontWidth = frontBitmap.getWidth();
            int frontHeight = frontBitmap.getHeight();
            drawInnerBackground = Bitmap.createBitmap(frontWidth, frontHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(drawInnerBackground);
            canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint2 = new Paint();
            int maskWidth = iconMask.getWidth();
            int maskHeight = iconMask.getHeight();
            canvas2.drawBitmap(frontBitmap, new Rect(0, 0, frontWidth, frontHeight), desRect, paint2);
            if (!isIosIcon) {
                // cut the front image to the mask's shape
                Rect mRect = new Rect(0, 0, maskWidth, maskHeight);
                drawInnerBackground.setHasAlpha(true);
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas2.drawBitmap(iconMask, mRect, new Rect(0, 0, frontWidth, frontHeight), paint2);
            }
            // frontBitmap here is either the warped copy or the caller's frontImage, so the
            // caller's bitmap is recycled whenever no warp took place.
            if (!frontBitmap.isRecycled()) {
                frontBitmap.recycle();
            }
        } else {
            drawInnerBackground = frontBitmap;
        }
        // With a mask and without isIosIcon, the pre-rendered image is copied unchanged. Otherwise
        // it is fitted into the rectangle built from the caller's scale.
        if (iconMask != null && !isIosIcon) {
            canvas.drawBitmap(drawInnerBackground, desRectFront, desRectFront, iconPaint);
        } else {
            canvas.drawBitmap(drawInnerBackground, desRectFront, desRectFrontScaled, iconPaint);
        }
        IconShadowOption iconShadowOption = IconShapeSettingActivity.iconShadowOption;
        // Only with a shadow option whose logo-in-shadow setting is enabled and the 3D live theme
        // active. The resource is decoded on every such call.
        if (iconShadowOption != null && iconShadowOption.logoInShadow.enable && TextUtils.equals(getThemePackageName(context), "launcher.note10.launcher.3dLive")) {
            canvas.drawBitmap(Utilities.addIconInnerShadow(BitmapFactory.decodeResource(context.getResources(), R.drawable.d3d_iconmask_2), IconShapeSettingActivity.iconShadowOption), null, mergedRect, iconPaint);
        }
        if (frontImage2 != null) {
            // frontImage2 is stretched over the whole result and drawn last, so it sits on top of
            // everything.
            canvas.drawBitmap(frontImage2, new Rect(0, 0, frontImage2.getWidth(), frontImage2.getHeight()), mergedRect, iconPaint);
        }
        if (!frontBitmap.isRecycled()) {
            frontBitmap.recycle();
        }
        monoIcon = false;
        return merged;
    }
    
    /**
     * Switches the icon theme to packageName. It first decides whether the name refers to an
     * installed package, a built-in theme served from this launcher's own package, or a zip theme.
     * It then sets mPackageName and mAppFilter, opens the skin context, loads icon mappings, fills
     * adapterMap for cube-style themes and parses the icon config. isThemeInitFinish is set only
     * when the method completes.
     */
    public final void setThemePackage(Context context, String packageName) throws PackageManager.NameNotFoundException, IOException, SAXException {
        this.mContext = context;
        // The same package name returns at once, after updating mContext but without reloading
        // anything.
        if (TextUtils.equals(this.mCurrentPkg, packageName)) {
            return;
        }
        // Assigned before steps that can throw, so if a later step throws, a repeat call with the
        // same name takes the early return above.
        this.mCurrentPkg = packageName;
        this.mAppFilter = "appfilter";
        boolean featureEnabled = FeatureFlags.enabled;
        boolean zipTheme = false;
        try {
            // Throws when the package is not installed, which sends the name to the zip-theme
            // check below.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            // not installed and not built in: treat as a zip theme
            if (!TextUtils.equals(packageName, "launcher.note10.launcher.Native")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.AndroidP")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Android_ROUND")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Mi10")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Mi10_UNBOUNDED")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Android_SQUARE")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Android_SQUIRCLE")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.galaxy")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.3dLive")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme_2")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.furry")
                    && !TextUtils.equals(packageName, "com.welrovan.theme.wallpaper_adapter")
                    && !TextUtils.equals(packageName, "com.welrovan.theme.wallpaper_adapter_custom")
                    && !TextUtils.equals(packageName, "launcher.note10.launcher.Android_TEARDROP")) {
                // A zip theme reads its resources from this launcher's own package with the
                // "appfilter_android_l" filter.
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_l";
                this.mIsZipTheme = true;
                zipTheme = true;
            }
        }
        // Also reached for installed packages. The names in the branches at 394 to 405 are not in
        // the exclusion list above, so those branches run only when such a package is installed.
        if (!zipTheme) {
            if (TextUtils.equals(packageName, "launcher.note10.launcher.Android_SQUARE")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_square";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.Android_SQUIRCLE")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_squircle";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.Android_TEARDROP")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_teardrop";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.Mi10")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_mi10";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.Mi10_UNBOUNDED")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_m10_unbounded";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.Native")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_l";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o") || TextUtils.equals(packageName, "launcher.note10.launcher.Android_ROUND") || TextUtils.equals(packageName, "launcher.note10.launcher.AndroidP")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_o_round";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.teardrop")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_teardrop";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.s8") || TextUtils.equals(packageName, "com.oro.launcher.o.s8_no_unity")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_s8";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.ios")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_ios";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.galaxy")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_s";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.3dLive")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_3d";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_cube_3d";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme_2")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_cube_3d_2";
            } else if (TextUtils.equals(packageName, "launcher.note10.launcher.furry")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_cube_3d_3";
            } else if (TextUtils.equals(packageName, "com.welrovan.theme.wallpaper_adapter") || TextUtils.equals(packageName, "com.welrovan.theme.wallpaper_adapter_custom")) {
                this.mPackageName = this.mContext.getPackageName();
                this.mAppFilter = "appfilter_android_wallpaper_adapter";
            } else {
                // Any other installed package supplies its own resources, and the filter stays
                // "appfilter".
                this.mPackageName = packageName;
            }
        }
        // Flag 2 is Context.CONTEXT_IGNORE_SECURITY.
        this.mSkinContext = this.mContext.createPackageContext(this.mPackageName, 2);
        if (this.mSkinContext == null) {
            this.mSkinContext = this.mContext;
        }
        // A non-empty name from initIconAdapterConfig overrides every filter name chosen above.
        String appfilterConfig = initIconAdapterConfig(this.mPackageName);
        if (!TextUtils.isEmpty(appfilterConfig)) {
            this.mAppFilter = appfilterConfig;
        }
        // Unless mApplyTheme is set, drawable-based loading is tried first, and the appfilter is
        // used only when it yields a null or empty mDrawableList.
        if (!this.mApplyTheme) {
            initByDrawable();
            ArrayList<String> arrayList = this.mDrawableList;
            if (arrayList == null || arrayList.size() == 0) {
                initByAppfilter(this.mAppFilter);
            }
        } else {
            initByAppfilter(this.mAppFilter);
        }
        if (TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme") || TextUtils.equals(packageName, "launcher.note10.launcher.cube_3d_theme_2") || TextUtils.equals(packageName, "launcher.note10.launcher.furry")) {
            // The adapter XML is looked up in mPackageName, which is this launcher's own package
            // for these three names. An identifier of 0 means the resource is absent, and
            // adapterMap is then left as it was.
            int appFilterId = mSkinContext.getResources().getIdentifier("appfilter_android_wallpaper_adapter", "xml", this.mPackageName);
            if (appFilterId != 0) {
                this.adapterMap.clear();
                XmlResourceParser appFilter = this.mSkinContext.getResources().getXml(appFilterId);
                // Starts at END_DOCUMENT so that, if the first next() fails, started stays false
                // and the loop is skipped.
                int eventType = XmlPullParser.END_DOCUMENT;
                boolean started = false;
                try {
                    appFilter.next();
                    eventType = appFilter.getEventType();
                    started = true;
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (started) {
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        try {
                            String tagName = appFilter.getName();
                            if (eventType != XmlPullParser.START_DOCUMENT && eventType == XmlPullParser.START_TAG) {
                                if (tagName == null) {
                                    eventType = appFilter.next();
                                    continue;
                                }
                                if (tagName.equals("item")) {
                                    // Keys and values come straight from the attributes, so a
                                    // missing attribute stores null. A repeated component keeps
                                    // the last drawable.
                                    this.adapterMap.put(appFilter.getAttributeValue(null, "component"), appFilter.getAttributeValue(null, "drawable"));
                                }
                            }
                            eventType = appFilter.next();
                        } catch (Exception ignored) {
                            // Any parse error ends the loop but keeps the entries read so far.
                            break;
                        }
                    }
                }
                appFilter.close();
            }
        }
        try {
            // A failure in the icon config is only logged and does not stop the theme from being
            // marked as initialized.
            parseIconCfgFromXML();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isThemeInitFinish = true;
    }
}
