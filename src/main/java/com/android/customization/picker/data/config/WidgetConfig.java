/*
 * Holds one widget style whose eight fields are fixed once the constructor runs, and flattens it
 * into a Parcel with writeToParcel. The four texts are written first, then the four span values.
 */
package com.android.customization.picker.data.config;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/**
 * A widget style of the customization picker as it travels in a Parcel: four texts, then four
 * numbers, in constructor order (ParcelCreators reads them back so).
 */
public final class WidgetConfig implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds a WidgetConfig from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<WidgetConfig> CREATOR = new ParcelCreators(17);

    public final String widgetType;
    public final String widgetName;
    public final String widgetUrl;
    public final String previewUrl;
    public final int spanX;
    public final int spanY;
    public final int minSpanX;
    public final int minSpanY;

    public WidgetConfig(String widgetType, String widgetName, String widgetUrl, String previewUrl, int spanX, int spanY, int minSpanX, int minSpanY) {
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.widgetUrl = widgetUrl;
        this.previewUrl = previewUrl;
        this.spanX = spanX;
        this.spanY = spanY;
        this.minSpanX = minSpanX;
        this.minSpanY = minSpanY;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR flag is not
        // set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so any of the four texts may be null and is read back as null.
        parcel.writeString(widgetType);
        parcel.writeString(widgetName);
        parcel.writeString(widgetUrl);
        parcel.writeString(previewUrl);
        // A Parcel carries no field names, so reordering or inserting a write shifts every later
        // value for the reader.
        parcel.writeInt(spanX);
        parcel.writeInt(spanY);
        parcel.writeInt(minSpanX);
        parcel.writeInt(minSpanY);
    }
}
