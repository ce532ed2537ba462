/*
 * A wallpaper kind with no fields of its own; its Parcel holds only the base class's part, which
 * is empty.
 */
package com.android.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** The system's default wallpaper. */
public class DefaultWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(6);

    public DefaultWallpaperInfo(Parcel parcel) {
        super(parcel);
    }
}
