package com.midelor.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreators;

/** A running app's process: also the app's user id (the "Uid:" line of its status). */
public final class AndroidAppProcess extends AndroidProcess {
    public static final Parcelable.Creator<AndroidAppProcess> CREATOR = new ParcelCreators(0);

    public final int uid;

    public AndroidAppProcess(Parcel parcel) {
        super(parcel);
        uid = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(uid);
    }
}
