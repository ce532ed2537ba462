package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import unnamed.ParcelCreators;

/** A file of /proc with its text as read, for the boost widget's view of the running processes. */
public class ProcFile extends File implements Parcelable {
    public static final Parcelable.Creator<ProcFile> CREATOR = new ParcelCreators(14);

    public final String content;

    public ProcFile(Parcel parcel) {
        super(parcel.readString());
        content = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }
}
