package com.android.wallpaper.util;

/**
 * The icon pack list in its zipped form: a small JSON naming the zip (zip_url) that holds the
 * list (icon_packs.json) and its images.
 */
public class IconAdapterBeanV2 {
    private String zip_url;
    private String list_name = "icon_packs.json";

    public String getZipUrl() {
        return zip_url;
    }

    public String getListName() {
        return list_name;
    }
}
