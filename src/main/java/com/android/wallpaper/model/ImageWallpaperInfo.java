/*
 * Parcels a picked image by the string form of its Uri, which Uri.parse turns back into a Uri.
 */
package com.android.wallpaper.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** A picture the user picked (its Uri). */
public class ImageWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(13);
    public final Uri uri;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public ImageWallpaperInfo(Parcel parcel) {
        super(parcel);
        uri = Uri.parse(parcel.readString());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // uri must be non-null here, because calling toString() on null would throw before
        // anything is written.
        parcel.writeString(uri.toString());
    }
}
