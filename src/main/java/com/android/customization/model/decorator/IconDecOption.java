package com.android.customization.model.decorator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ParcelCreators;

/**
 * A decoration drawn on icons (the back decoration section): the decoration set's title, its
 * images (iconMarkBean) and, once picked, the index of the chosen image in the set.
 */
public class IconDecOption implements Parcelable {
    public static final Parcelable.Creator<IconDecOption> CREATOR = new ParcelCreators(9);

    public final String decTitle;
    public final IconMarkBean iconMarkBean;
    public int index;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean, int index) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
        this.index = index;
    }

    public IconDecOption(Parcel parcel) {
        decTitle = parcel.readString();
        iconMarkBean = new IconMarkBean();
        iconMarkBean.data = parcel.createStringArray();
        iconMarkBean.previewUrl = parcel.readString();
        index = parcel.readInt();
    }

    /** The image of the picked index, or null. */
    public String getImageName() {
        return index >= 0 && index < iconMarkBean.data.length ? iconMarkBean.data[index] : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decTitle);
        dest.writeStringArray(iconMarkBean.data);
        dest.writeString(iconMarkBean.previewUrl);
        dest.writeInt(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconDecOption && TextUtils.equals(decTitle, ((IconDecOption) other).decTitle);
    }

    @Override
    public int hashCode() {
        return decTitle == null ? 0 : decTitle.hashCode();
    }
}
