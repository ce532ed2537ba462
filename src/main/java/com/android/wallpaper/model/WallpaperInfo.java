package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the customization picker, handed between its screens as a Parcelable; each kind
 * writes its own fields after the base's (none), in the order its creator (ParcelCreators) reads.
 */
public abstract class WallpaperInfo implements Parcelable {
    public WallpaperInfo() {
    }

    public WallpaperInfo(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
