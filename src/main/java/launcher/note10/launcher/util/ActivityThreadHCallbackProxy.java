package launcher.note10.launcher.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Below Android 8 some system messages of the main thread's handler (ActivityThread.mH) crash the
 * app on certain devices. The proxy, put in as that handler's callback, handles each message
 * itself and logs what it throws instead of ending the process.
 */
public final class ActivityThreadHCallbackProxy implements Handler.Callback {
    private final Handler mH;

    private ActivityThreadHCallbackProxy(Handler h) {
        mH = h;
    }

    public static void tryHookActityThreadH() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field hField = activityThread.getDeclaredField("mH");
            hField.setAccessible(true);
            Handler h = (Handler) hField.get(thread);
            Field callback = Handler.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            callback.set(h, new ActivityThreadHCallbackProxy(h));
        } catch (Throwable e) {
            Log.w("ActivityThreadHProxy", "hook failed", e);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            mH.handleMessage(msg);
        } catch (Throwable e) {
            Log.e("ActivityThreadHProxy", "message " + msg.what + " failed", e);
        }
        return true;
    }
}
