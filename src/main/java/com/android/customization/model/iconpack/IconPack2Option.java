package com.android.customization.model.iconpack;

import android.text.TextUtils;

/**
 * An icon pack of the 3D shadow section (IconPackSettings): its name ("Default", "Cube 3d"… for
 * the built-in packs, which show drawableId), or an online pack with its preview image
 * (preview_name inside the zip at preview_url).
 */
public class IconPack2Option {
    public String name;
    public String preview_name;
    public String preview_url;
    public int drawableId;

    public IconPack2Option(String name, String previewName, String previewUrl, int drawableId) {
        this.name = name;
        this.preview_name = previewName;
        this.preview_url = previewUrl;
        this.drawableId = drawableId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconPack2Option && TextUtils.equals(name, ((IconPack2Option) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
