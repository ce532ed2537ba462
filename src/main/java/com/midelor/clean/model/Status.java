/*
 * Adds no fields to ProcFile: it is parceled as the file's path and text, with its own CREATOR.
 */
package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** /proc/[pid]/status: "Name:\tvalue" lines. */
public final class Status extends ProcFile {
    public static final Parcelable.Creator<Status> CREATOR = new ParcelCreators(16);

    public Status(Parcel parcel) {
        super(parcel);
    }
}
