package unnamed;

import android.content.Context;

/**
 * Passes the clock broadcasts to a TimeChangeListener: each minute's tick, a changed date, and a
 * time or time zone set by the user. DateChangeReceiver, registered by TimeChangeMonitor, does it.
 */
public final class TimeReceiverHelper {
    private TimeReceiverHelper() {
    }

    public static void register(Context context, final TimeChangeListener listener) {
        TimeChangeMonitor.register(context, listener);
    }

    public static void unregister(TimeChangeListener listener) {
        TimeChangeMonitor.unregister(listener);
    }
}
