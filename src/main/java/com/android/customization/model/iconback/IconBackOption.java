/*
 * Carries one icon back across a Parcel: writeToParcel and the Parcel constructor handle the same
 * seven values in the same order, and the parcelled copy gets a new IconMarkBean of its own.
 * Equality and hashing use only the name.
 */
package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;

import unnamed.ParcelCreators;

/**
 * An icon back (the shape drawn behind each icon) of the shape section: its name, its images
 * (iconMarkBean), whether it is a prime item, and how the icon sits on it (maskScale, offsets).
 */
public class IconBackOption implements Parcelable {
    public static final Parcelable.Creator<IconBackOption> CREATOR = new ParcelCreators(8);

    public final String name;
    public final IconMarkBean iconMarkBean;
    public boolean primeTag;
    /**
     * 1.0 means the mask is unscaled unless a caller changes it.
     */
    public float maskScale = 1.0f;
    public float offsetX;
    public float offsetY;

    public IconBackOption(String name, IconMarkBean iconMarkBean) {
        this.name = name;
        this.iconMarkBean = iconMarkBean;
    }

    /**
     * The reads must mirror writeToParcel field for field; adding a field means changing both
     * places in the same order.
     */
    public IconBackOption(Parcel parcel) {
        name = parcel.readString();
        iconMarkBean = new IconMarkBean();
        iconMarkBean.data = parcel.createStringArray();
        iconMarkBean.previewUrl = parcel.readString();
        // Parcel has no plain boolean write here, so the flag travels as a byte: 1 for true, 0 for
        // false.
        primeTag = parcel.readByte() != 0;
        maskScale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringArray(iconMarkBean.data);
        dest.writeString(iconMarkBean.previewUrl);
        dest.writeByte((byte) (primeTag ? 1 : 0));
        dest.writeFloat(maskScale);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    @Override
    public boolean equals(Object other) {
        // Scale, offsets, images and prime flag are ignored, so two backs of the same name are
        // equal; TextUtils.equals also makes two null names equal.
        return other instanceof IconBackOption && TextUtils.equals(name, ((IconBackOption) other).name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, in line with equals treating two null names as equal.
        return name == null ? 0 : name.hashCode();
    }
}
