package com.android.customization.model.decorator;

/**
 * The resources of an icon back or decoration entry of the content lists (NodeBean.resources):
 * the image names inside its zip (data) and the zip's URL (previewUrl, copied from the entry).
 */
public class IconMarkBean {
    public String[] data = new String[0];
    public String previewUrl;
}
