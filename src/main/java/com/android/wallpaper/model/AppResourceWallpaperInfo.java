package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** A wallpaper that an app ships as resources: its package and the thumbnail and full picture ids. */
public class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(2);
    public String packageName;
    public int thumbRes;
    public int fullRes;

    public AppResourceWallpaperInfo(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(packageName);
        parcel.writeInt(thumbRes);
        parcel.writeInt(fullRes);
    }
}
