package com.welrovan.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The icon pack of the applied theme, read from the theme's resources (mSkinContext, package
 * mPackageName) in the usual icon-pack form: the appfilter XML maps components
 * ("ComponentInfo{pkg/cls}") to drawables and names the icon backs, mask, upon image and scale
 * that dress every other icon; a "drawable" XML lists the pack's drawables. LauncherThemeUtil
 * chooses the package and appfilter and loads them.
 */
public abstract class ThemeBase {
    public Context mContext;
    public Context mSkinContext;
    public String mCurrentPkg;
    public String mPackageName;
    public String mAppFilter;
    public boolean mIsZipTheme;
    /** Set while a theme is being applied: the appfilter is then read even when a drawable list exists. */
    public boolean mApplyTheme;
    public boolean isThemeInitFinish;
    public ArrayList<String> mDrawableList = new ArrayList<>();
    public final HashMap<String, String> mComponentDrawables = new HashMap<>();
    public final ArrayList<Bitmap> mIconBacks = new ArrayList<>();
    public Bitmap mIconMask;
    public Bitmap mIconUpon;
    public float mIconScale = 1.0f;

    /**
     * The appfilter that the theme package names in its "appfilter_config" string, or "" when it
     * names none.
     */
    protected String initIconAdapterConfig(String packageName) {
        Resources res = mSkinContext.getResources();
        int id = res.getIdentifier("appfilter_config", "string", packageName);
        return id == 0 ? "" : res.getString(id);
    }

    /** Reads the pack's drawable list ("drawable" XML, items with a drawable attribute). */
    protected void initByDrawable() {
        mDrawableList.clear();
        readXml("drawable", (tag, parser) -> {
            String drawable = parser.getAttributeValue(null, "drawable");
            if ("item".equals(tag) && !TextUtils.isEmpty(drawable)) {
                mDrawableList.add(drawable);
            }
        });
    }

    /** Reads the component to drawable map of the named appfilter XML. */
    protected void initByAppfilter(String appFilter) {
        mComponentDrawables.clear();
        readXml(appFilter, (tag, parser) -> {
            String component = parser.getAttributeValue(null, "component");
            String drawable = parser.getAttributeValue(null, "drawable");
            if ("item".equals(tag) && component != null && drawable != null) {
                mComponentDrawables.put(component, drawable);
            }
        });
    }

    /** Reads the icon backs, mask, upon image and scale from the appfilter XML. */
    protected void parseIconCfgFromXML() {
        mIconBacks.clear();
        mIconMask = null;
        mIconUpon = null;
        mIconScale = 1.0f;
        readXml(mAppFilter, (tag, parser) -> {
            if ("scale".equals(tag)) {
                mIconScale = Float.parseFloat(parser.getAttributeValue(null, "factor"));
            } else if ("iconback".equals(tag) || "iconmask".equals(tag) || "iconupon".equals(tag)) {
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    Bitmap image = loadBitmap(parser.getAttributeValue(i));
                    if (image == null) {
                        continue;
                    }
                    if ("iconback".equals(tag)) {
                        mIconBacks.add(image);
                    } else if ("iconmask".equals(tag)) {
                        mIconMask = image;
                    } else {
                        mIconUpon = image;
                    }
                }
            }
        });
    }

    /**
     * The pack's drawable for the component ("ComponentInfo{pkg/cls}"): from the appfilter, else
     * a listed drawable named after the package (dots as underscores); null when it has none.
     */
    public String getDrawableName(String component) {
        String name = mComponentDrawables.get(component);
        if (name == null && component != null && component.startsWith("ComponentInfo{") && component.indexOf('/') > 0) {
            String byPackage = component.substring(14, component.indexOf('/')).replace('.', '_');
            if (mDrawableList.contains(byPackage)) {
                name = byPackage;
            }
        }
        return name;
    }

    /** The pack's own icon for the component, or null. */
    public Bitmap getThemeIcon(String component) {
        String name = getDrawableName(component);
        return TextUtils.isEmpty(name) ? null : loadBitmap(name);
    }

    /**
     * The icon back that dresses an icon the pack does not draw: one of the backs, chosen by the
     * component so that an app keeps its back; the first for a null component; null without backs.
     */
    public Drawable getIconBackgroundDrawable(String component) {
        if (mIconBacks.isEmpty()) {
            return null;
        }
        int index = component == null ? 0 : (component.hashCode() & 0x7fffffff) % mIconBacks.size();
        return new BitmapDrawable(mContext.getResources(), mIconBacks.get(index));
    }

    private Bitmap loadBitmap(String drawableName) {
        Resources res = mSkinContext.getResources();
        int id = res.getIdentifier(drawableName, "drawable", mPackageName);
        return id == 0 ? null : BitmapFactory.decodeResource(res, id);
    }

    private interface TagReader {
        void read(String tag, XmlPullParser parser) throws Exception;
    }

    private void readXml(String xmlName, TagReader reader) {
        Resources res = mSkinContext.getResources();
        int id = TextUtils.isEmpty(xmlName) ? 0 : res.getIdentifier(xmlName, "xml", mPackageName);
        if (id == 0) {
            return;
        }
        try (XmlResourceParser parser = res.getXml(id)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    reader.read(parser.getName(), parser);
                }
            }
        } catch (Exception e) {
            // a broken pack keeps what was read before the error
            e.printStackTrace();
        }
    }
}
