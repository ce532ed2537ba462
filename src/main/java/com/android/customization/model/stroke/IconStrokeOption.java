package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/**
 * The outline drawn around icons, chosen in the stroke section of the icon customization and kept
 * as JSON (Gson) under "theme_icon_stroke" of GridCustomizationsProvider. strokeShape shows the
 * outline; autoFitColor takes its colour from each icon, else strokeColor (ARGB).
 */
public class IconStrokeOption implements Parcelable {
    public static final Parcelable.Creator<IconStrokeOption> CREATOR = new ParcelCreators(11);

    public boolean strokeShape;
    public boolean autoFitColor;
    public int strokeColor;
    public float strokeWidth = 2.0f;

    public IconStrokeOption() {
    }

    public IconStrokeOption(Parcel parcel) {
        strokeShape = parcel.readByte() != 0;
        autoFitColor = parcel.readByte() != 0;
        strokeColor = parcel.readInt();
        strokeWidth = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (strokeShape ? 1 : 0));
        dest.writeByte((byte) (autoFitColor ? 1 : 0));
        dest.writeInt(strokeColor);
        dest.writeFloat(strokeWidth);
    }
}
