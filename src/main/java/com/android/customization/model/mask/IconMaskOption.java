/*
 * Carries one icon mask across a Parcel, with writeToParcel and the Parcel constructor handling
 * title, drawable, mask name, scale and offsets in the same order. Two options are equal when
 * their mask names match, whatever their title or scale.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/**
 * An icon back mask of the mask section: its title, the preview drawable and the mask name that
 * GridCustomizationsProvider keeps ("none" for no mask), with the mask's scale and offsets.
 */
public class IconMaskOption implements Parcelable {
    public static final Parcelable.Creator<IconMaskOption> CREATOR = new ParcelCreators(10);

    public final String title;
    public final int drawableId;
    public final String iconMaskName;
    /**
     * 1.0 leaves the mask at its own size unless a caller changes it.
     */
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }

    /**
     * The reads must follow writeToParcel exactly, so a new field goes into both at the same
     * position.
     */
    public IconMaskOption(Parcel parcel) {
        title = parcel.readString();
        drawableId = parcel.readInt();
        iconMaskName = parcel.readString();
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(drawableId);
        dest.writeString(iconMaskName);
        dest.writeFloat(scale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    @Override
    public boolean equals(Object other) {
        // iconMaskName must be non-null here, since equals calls a method on it; title, drawable,
        // scale and offsets are not compared.
        return other instanceof IconMaskOption && iconMaskName.equals(((IconMaskOption) other).iconMaskName);
    }

    @Override
    public int hashCode() {
        // Uses only the mask name, as equals does, so equal masks hash alike.
        return iconMaskName.hashCode();
    }
}
