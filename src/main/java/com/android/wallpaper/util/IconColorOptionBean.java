package com.android.wallpaper.util;

import android.text.TextUtils;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One icon pack of the colour icon pack list (the JSON that IconPackManager fetches, read by
 * Gson): its id and name, the tab it is listed under (title), how its tile is previewed
 * (pre_method), its colour schemes, icon shape, stroke and 3D shadow.
 */
public class IconColorOptionBean {
    private int version;
    private String id = "0";
    private String name = "";
    private String title = "";
    private String pre_method = "";
    private List<ColorCustomOption> icon_colors = new ArrayList<>();
    private IconStrokeOption stroke;
    private IconShadowOption shadow;
    private String icon_shape = "";
    private String icon_back = "";
    private String preview = "";
    private String zip_url = "";

    public IconColorOptionBean() {
    }

    /**
     * All fields in order; a bit of defaults set in it (1 is id, 2 name…) keeps that field's
     * default instead of the value given, as the Kotlin constructor with default values does.
     */
    public IconColorOptionBean(int version, String id, String name, String title, String preMethod,
            IconStrokeOption stroke, IconShadowOption shadow, List<ColorCustomOption> iconColors,
            String iconShape, String iconBack, String preview, String zipUrl, int defaults, Object unused) {
        this.version = version;
        if ((defaults & 2) == 0) this.id = id;
        if ((defaults & 4) == 0) this.name = name;
        if ((defaults & 8) == 0) this.title = title;
        if ((defaults & 16) == 0) this.pre_method = preMethod;
        this.stroke = stroke;
        this.shadow = shadow;
        if ((defaults & 128) == 0) this.icon_colors = iconColors;
        if ((defaults & 256) == 0) this.icon_shape = iconShape;
        if ((defaults & 512) == 0) this.icon_back = iconBack;
        if ((defaults & 1024) == 0) this.preview = preview;
        if ((defaults & 2048) == 0) this.zip_url = zipUrl;
    }

    public int getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPre_method() {
        return pre_method;
    }

    public List<ColorCustomOption> getIcon_colors() {
        return icon_colors == null ? new ArrayList<>() : icon_colors;
    }

    public IconStrokeOption getStroke() {
        return stroke;
    }

    public IconShadowOption getShadow() {
        return shadow;
    }

    public String getIcon_shape() {
        return icon_shape;
    }

    public String getIcon_back() {
        return icon_back;
    }

    public String getPreview() {
        return preview;
    }

    public String getZip_url() {
        return zip_url;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IconColorOptionBean)) {
            return false;
        }
        IconColorOptionBean bean = (IconColorOptionBean) other;
        return TextUtils.equals(id, bean.id) && TextUtils.equals(name, bean.name) && TextUtils.equals(title, bean.title)
                && TextUtils.equals(icon_shape, bean.icon_shape) && TextUtils.equals(zip_url, bean.zip_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, title, icon_shape, zip_url);
    }
}
