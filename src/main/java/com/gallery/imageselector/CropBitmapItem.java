package com.gallery.imageselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** A picked image with its cropped copy (cropPath) once it was cropped. */
public class CropBitmapItem implements Parcelable {
    public static final Parcelable.Creator<CropBitmapItem> CREATOR = new ParcelCreators(4);

    public String path;
    public String cropPath;
    public boolean cropped;
    public Uri uri;

    public CropBitmapItem() {
    }

    public CropBitmapItem(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    /** The cropped copy as the preview strip shows it (the same file as cropPath). */
    public String croppedPath;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cropPath);
        dest.writeByte((byte) (cropped ? 1 : 0));
        dest.writeParcelable(uri, flags);
    }
}
