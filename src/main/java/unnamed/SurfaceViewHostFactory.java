package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceControlViewHost;

/** Makes the host of a preview shown in another app's surface (on the main thread). */
public final class SurfaceViewHostFactory {
    private SurfaceViewHostFactory() {
    }

    /** The host is made on a thread with a looper. */
    public static void prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    public static SurfaceControlViewHost create(Context context, Display display, IBinder hostToken) {
        return new SurfaceControlViewHost(context, display, hostToken);
    }
}
