package com.midelor.freestyle.util;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.midelor.compat.ComponentKey;

import unnamed.ParcelCreators;

/** An app placed in a slot (position) of a free-style widget's layout. */
public class FreeStyleAppInfo implements Parcelable {
    public static final Parcelable.Creator<FreeStyleAppInfo> CREATOR = new ParcelCreators(7);

    public int position = -1;
    public ComponentKey componentKey;
    /** The app's component, as the app chooser takes it. */
    public ComponentName componentName;

    public FreeStyleAppInfo() {
    }

    public FreeStyleAppInfo(int position, ComponentKey componentKey) {
        this.position = position;
        this.componentKey = componentKey;
        this.componentName = componentKey.componentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(componentKey, flags);
    }
}
