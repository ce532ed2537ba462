/*
 * Returns whatever IBinder is stored in binder, null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements IResultReceiver {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
