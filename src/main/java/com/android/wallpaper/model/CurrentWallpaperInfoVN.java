/*
 * Extends the base wallpaper Parcelable with six fields, written after the base's part, which
 * writes nothing.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelCreators;

/** The wallpaper set now: its attributions, which screen (WallpaperManager flag) and its action. */
public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(5);
    /**
     * Raw list handed to writeStringList, so it must hold only Strings or the write fails with a
     * ClassCastException.
     */
    public ArrayList attributions;
    public int wallpaperManagerFlag;
    public String actionUrl;
    public String collectionId;
    public int actionLabelRes;
    public int actionIconRes;

    public CurrentWallpaperInfoVN(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // writeStringList writes a null list as a count of -1, so attributions may be null here.
        parcel.writeStringList(attributions);
        parcel.writeInt(wallpaperManagerFlag);
        parcel.writeString(actionUrl);
        parcel.writeString(collectionId);
        parcel.writeInt(actionLabelRes);
        parcel.writeInt(actionIconRes);
    }
}
