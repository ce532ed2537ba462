package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The listeners of DateChangeReceiver, held weakly. The first one registered registers the
 * receiver for a new day, a set time or time zone and each minute's tick; the listeners are
 * called on the main thread.
 */
public final class TimeChangeMonitor {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static DateChangeReceiver sReceiver;
    private static Context sContext;

    public static synchronized void register(Context context, TimeChangeListener listener) {
        Context app = context.getApplicationContext();
        // The receiver and its listeners belong to the application it was registered on.
        if (sContext != app) {
            listeners.clear();
            sContext = app;
            sReceiver = new DateChangeReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_TICK);
            ContextCompat.registerReceiver(app, sReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        listeners.add(new WeakReference<>(listener));
    }

    public static synchronized void unregister(TimeChangeListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            TimeChangeListener held = listeners.get(i).get();
            if (held == null || held == listener) {
                listeners.remove(i);
            }
        }
    }
}
