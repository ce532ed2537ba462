package com.gallery.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ParcelCreators;

/** An image of the device's gallery: its file, when it was added, its name and size, its content Uri. */
public class Image implements Parcelable {
    public static final Parcelable.Creator<Image> CREATOR = new ParcelCreators(12);

    public String path;
    public long time;
    public String name;
    public long size;
    public Uri uri;
    /** The content Uri (as the picker's click handler reads it). */
    public Uri e;

    public Image() {
    }

    public Image(String path, long time, String name, long size, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.size = size;
        this.uri = uri;
        this.e = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Image && TextUtils.equals(path, ((Image) other).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
