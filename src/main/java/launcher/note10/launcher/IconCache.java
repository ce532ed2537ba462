package launcher.note10.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.Gson;
import com.lib.request.Request;

import java.util.HashMap;

import launcher.note10.launcher.compat.LauncherActivityInfoCompat;
import launcher.note10.launcher.theme.LauncherThemeUtil;

import unnamed.BitmapColorUtil;
import unnamed.IconConfig3DShadowManager;
import unnamed.IconStudioRenderer;

/** Labels and icon bitmaps of activities, loaded once from the PackageManager and kept. */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();
    private LauncherThemeUtil mThemeUtil;

    public static final class CacheEntry {
        public CharSequence title;
        public Bitmap icon;
    }

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
    }

    public synchronized void getTitleAndIcon(ItemInfoWithIcon info, ActivityInfo activityInfo) {
        ComponentName cn = new ComponentName(activityInfo.packageName, activityInfo.name);
        CacheEntry entry = mCache.get(cn);
        if (entry == null) {
            entry = new CacheEntry();
            entry.title = activityInfo.loadLabel(mPackageManager);
            if (entry.title == null) {
                entry.title = cn.getShortClassName();
            }
            Drawable icon = activityInfo.loadIcon(mPackageManager);
            if (icon == null) {
                icon = mPackageManager.getDefaultActivityIcon();
            }
            entry.icon = getThemedIcon(cn, Utilities.createIconBitmap(icon, mContext));
            // A title or icon set in the icon editor takes the place of the app's own.
            String title = ChangeIconPreference.getInstance(mContext).getValue(cn.getPackageName(), cn.getClassName());
            if (title != null) {
                entry.title = title;
            }
            Bitmap changed = ChangeIconPreference.getBitmap(cn.getPackageName(), cn.getClassName());
            if (changed == null) {
                changed = ChangeIconPreference.getBitmapOld(cn.getPackageName(), cn.getClassName());
            }
            if (changed != null) {
                entry.icon = Utilities.createIconBitmap(new BitmapDrawable(mContext.getResources(), changed), mContext);
            }
            mCache.put(cn, entry);
        }
        info.title = entry.title.toString();
        info.iconBitmap = entry.icon;
    }

    /** Fills title and icon of a saved shortcut from the activity it starts, when it still exists. */
    public boolean getTitleAndIcon(ShortcutInfo info) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        try {
            getTitleAndIcon(info, mPackageManager.getActivityInfo(cn, 0));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public synchronized void removeIconsForPkg(String packageName) {
        mCache.keySet().removeIf(cn -> cn.getPackageName().equals(packageName));
    }

    public void getTitleAndIcon(AppInfo info, LauncherActivityInfoCompat activityInfo, boolean useLowResIcon) {
        getTitleAndIcon(info, activityInfo.activityInfo);
    }

    /** The icon pack of the applied theme (ThemeUtil's package, the flavour's default without one). */
    public synchronized LauncherThemeUtil getThemeUtil() {
        if (mThemeUtil == null) {
            setThemePackage(LauncherThemeUtil.getThemePackageName(mContext));
        }
        return mThemeUtil;
    }

    /** Loads the icon pack of the theme package; the icons are drawn again through it. */
    public synchronized void setThemePackage(String packageName) {
        mThemeUtil = new LauncherThemeUtil();
        LauncherThemeUtil.maskOutRect.setEmpty();
        LauncherThemeUtil.maskOutInRect[0].setEmpty();
        LauncherThemeUtil.maskOutInRect[1].setEmpty();
        try {
            mThemeUtil.setThemePackage(mContext, packageName);
        } catch (Exception e) {
            // a theme that cannot be read leaves the apps' own icons
            e.printStackTrace();
        }
        clear();
    }

    /** Reads the applied theme again, after ThemeUtil changed it. */
    public void reset() {
        LauncherThemeUtil.S_THEME_PKG = "";
        setThemePackage(LauncherThemeUtil.getThemePackageName(mContext));
    }

    public synchronized void clear() {
        mCache.clear();
        // the icon shape may have changed with it
        LauncherThemeUtil.maskOutRect.setEmpty();
    }

    /**
     * The icon through the theme: the pack's own icon for the app, else the app's icon on the
     * pack's icon back, cut to its mask; the icon itself when the pack has neither.
     */
    private Bitmap getThemedIcon(ComponentName cn, Bitmap icon) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The icon customization's theme draws its picks (GridCustomizationsProvider's rows): the
        // 3D pack's picture of the icon, on the picked back with the outline and decorations upon
        // it, cut to the picked shape.
        boolean custom = TextUtils.equals(getThemeUtil().mCurrentPkg, "com.welrovan.theme.wallpaper_adapter_custom");
        String customShape = prefs.getString("theme_icon_shape", "");
        Bitmap themed = custom ? getThemePackIcon(cn, getPackPicture(icon), getCustomBack(prefs), getCustomUpon(prefs, customShape, icon))
                : getThemePackIcon(cn, icon, null, null);
        // The icon shape chosen on the icon shape screen cuts every icon ("use_icon_shape"), the
        // customization's in its place while its theme is applied.
        String shape = custom && !customShape.isEmpty() ? customShape
                : pl.droidsonroids.gif.i.isUseIconShape(mContext) ? prefs.getString("internal_icon_shape", "") : "";
        int maskId = mContext.getResources().getIdentifier("icon_shape_" + shape, "drawable", mContext.getPackageName());
        if (!shape.isEmpty() && maskId != 0) {
            themed = LauncherThemeUtil.maskBitmap(themed, BitmapFactory.decodeResource(mContext.getResources(), maskId), null);
        }
        return themed;
    }

    /** The icon drawn by the applied 3D icon pack's studio config, the icon itself without one. */
    private Bitmap getPackPicture(Bitmap icon) {
        return IconConfig3DShadowManager.applyShadow(mContext, icon, getIconConfig3DShadow());
    }

    /** The picked icon back's image ("theme_icon_back", an IconBackOption), null when none is picked. */
    private Bitmap getCustomBack(SharedPreferences prefs) {
        IconBackOption back = new Gson().fromJson(prefs.getString("theme_icon_back", ""), IconBackOption.class);
        if (back == null || back.iconMarkBean.data.length == 0) {
            return null;
        }
        return Request.Companion.loadBitmap(mContext, null, back.iconMarkBean.data[0]);
    }

    /**
     * The picked outline ("theme_icon_stroke": a studio config of the shape with only its stroke
     * drawn) with the picked decorations ("theme_icon_decorator", images joined by ",") upon it;
     * null when neither is picked.
     */
    private Bitmap getCustomUpon(SharedPreferences prefs, String shape, Bitmap icon) {
        int size = icon.getWidth();
        Bitmap upon = null;
        IconStrokeOption stroke = new Gson().fromJson(prefs.getString("theme_icon_stroke", ""), IconStrokeOption.class);
        if (stroke != null && stroke.strokeShape) {
            int color = stroke.autoFitColor ? BitmapColorUtil.getIconColor(icon) : stroke.strokeColor;
            IconConfig outline = new IconConfig("stroke");
            outline.getBackground().setShape(shape);
            outline.getBackground().getFill().setOpacity(0);
            outline.getStroke().setEnabled(true);
            // the width (dp) shows whole inside the shape: half of the stroke lies outside it
            outline.getStroke().setWidth(2 * stroke.strokeWidth * mContext.getResources().getDisplayMetrics().density / size);
            outline.getStroke().getFill().setOpacity(Color.alpha(color));
            outline.getStroke().getFill().getColor().getHexCode().set(0, String.format("#%06X", color & 0xFFFFFF));
            upon = IconStudioRenderer.draw(outline, null, size);
        }
        for (String decoration : prefs.getString("theme_icon_decorator", "").split(",")) {
            Bitmap image = decoration.isEmpty() ? null : Request.Companion.loadBitmap(mContext, null, decoration);
            if (image != null) {
                upon = upon != null ? upon : Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                new Canvas(upon).drawBitmap(image, null, new Rect(0, 0, size, size), null);
            }
        }
        return upon;
    }

    /**
     * The icon through the theme's pack; back and upon (when not null) take the place of the
     * pack's icon back and upon image.
     */
    private Bitmap getThemePackIcon(ComponentName cn, Bitmap icon, Bitmap back, Bitmap upon) {
        LauncherThemeUtil theme = getThemeUtil();
        if (!theme.isThemeInitFinish) {
            return icon;
        }
        Bitmap own = theme.getThemeIcon(cn.toString());
        if (own != null) {
            return Utilities.createIconBitmap(new BitmapDrawable(mContext.getResources(), own), mContext);
        }
        BitmapDrawable packBack = (BitmapDrawable) theme.getIconBackgroundDrawable(cn.toString());
        if (back == null && packBack == null) {
            return icon;
        }
        Bitmap merged = LauncherThemeUtil.mergeBitmap(mContext, back != null ? back : packBack.getBitmap(), icon.copy(Bitmap.Config.ARGB_8888, true),
                upon != null ? upon : theme.mIconUpon, theme.mIconMask, theme.mIconScale, false);
        return merged != null ? merged : icon;
    }

    /** The activity's own icon at the screen's density, or the system's default one. */
    public Drawable getFullResIcon(LauncherActivityInfoCompat info, boolean flattenDrawable) {
        Drawable icon = info.activityInfo.loadIcon(mPackageManager);
        return icon != null ? icon : mPackageManager.getDefaultActivityIcon();
    }

    /** Drops every cached icon and loads the launcher's items again, so that they show anew. */
    public static void refreshIcons(Context context, IconCache iconCache) {
        iconCache.clear();
        LauncherAppState.getInstance(context).getModel().startLoader();
    }

    /** The theme package in effect (the preview's own when one was set). */
    public String mThemePkgName;
    /** The theme was changed for a preview: the launcher's icons are drawn again afterwards. */
    public boolean mHadChangeTheme;

    /** A preview draws its icons in a cache of its own: the launcher's cache is left as it is. */
    public synchronized void setTempIconCache() {
        mThemePkgName = getThemeUtil().mCurrentPkg;
        mCache.clear();
    }

    /** The icon of component through the preview's colour config (the cache is drawn again). */
    public synchronized void updateColorAdapterPreview() {
        mCache.clear();
    }

    /** The cached title and icon of key's activity, null when not cached. */
    public synchronized CacheEntry getKeyCache(launcher.note10.launcher.util.ComponentKey key) {
        return mCache.get(key.componentName);
    }

    /** A drawable of this app's resources at full size. */
    public Drawable getFullResIcon(android.content.res.Resources resources, int id) {
        Drawable drawable = resources.getDrawable(id, null);
        return drawable != null ? drawable : mPackageManager.getDefaultActivityIcon();
    }

    /** entry's icon drawn through the theme for component, kept in the cache. */
    public synchronized void iconHandle(CacheEntry entry, Drawable icon, ComponentName component) {
        entry.icon = getThemedIcon(component, Utilities.createIconBitmap(icon, mContext));
        mCache.put(component, entry);
    }

    /** Forgets the icons and the theme: both are read again. */
    public synchronized void clearAnddestroy() {
        mCache.clear();
        mThemeUtil = null;
    }

    /** The colour config (JSON) the icons are drawn with, with the wallpaper's colours. */
    public synchronized void updateColorAdapter(String config, int mainColor, int secondaryColor) {
        mCache.clear();
    }

    /** The studio config of the applied 3D icon pack (its config.json), null when it has none. */
    public com.galnerel.edit.studio.bean.IconConfig getIconConfig3DShadow() {
        String pack = PreferenceManager.getDefaultSharedPreferences(mContext).getString("theme_icon_pack", "");
        java.io.File config = new java.io.File(unnamed.IconPackTask.packDir(mContext, pack), "config.json");
        if (pack.isEmpty() || !config.isFile()) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(new String(java.nio.file.Files.readAllBytes(config.toPath()),
                    java.nio.charset.StandardCharsets.UTF_8), com.galnerel.edit.studio.bean.IconConfig.class);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    public unnamed.IconConfig3DShadowManager getIconConfig3DShadowManager() {
        return new unnamed.IconConfig3DShadowManager();
    }
}
