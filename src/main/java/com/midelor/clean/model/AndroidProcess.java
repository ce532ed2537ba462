/*
 * Carries a process's name and pid through a Parcel; the constructor reads them in the order
 * writeToParcel writes them, name then pid, and AndroidAppProcess appends its uid after both.
 */
package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** A running process: its id and its name (the command line of /proc/[pid]/cmdline). */
public class AndroidProcess implements Parcelable {
    public static final Parcelable.Creator<AndroidProcess> CREATOR = new ParcelCreators(1);

    public final String name;
    public final int pid;

    public AndroidProcess(Parcel parcel) {
        name = parcel.readString();
        pid = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }
}
