/*
 * Lets the launcher's component-and-user key travel in a Parcel: writeToParcel writes the
 * component name and then the user handle, and the Parcel constructor reads them back in that
 * order before passing both to the base key.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

/** The launcher's ComponentKey as a Parcelable, for the app lists that screens hand on in intents. */
public class ComponentKey extends launcher.note10.launcher.util.ComponentKey implements Parcelable {
    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel parcel) {
            return new ComponentKey(parcel);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };

    public ComponentKey(ComponentName componentName, UserHandle user) {
        super(componentName, user);
    }

    public ComponentKey(Parcel parcel) {
        // The reads must keep the order of writeToParcel, component name first, or the parcel is
        // read wrongly.
        super(ComponentName.readFromParcel(parcel), UserHandle.readFromParcel(parcel));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user, dest);
    }
}
