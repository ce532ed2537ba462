package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Passes the clock broadcasts to a TimeChangeListener: each minute's tick, a changed date, and a
 * time or time zone set by the user.
 */
public final class TimeReceiverHelper {
    private static final HashMap<TimeChangeListener, BroadcastReceiver> sReceivers = new HashMap<>();
    private static Context sContext;

    private TimeReceiverHelper() {
    }

    public static void register(Context context, final TimeChangeListener listener) {
        sContext = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    listener.onTimeTick();
                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                    listener.onDateChange();
                } else {
                    listener.onTimeChange();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        ContextCompat.registerReceiver(sContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        sReceivers.put(listener, receiver);
    }

    public static void unregister(TimeChangeListener listener) {
        BroadcastReceiver receiver = sReceivers.remove(listener);
        if (receiver != null) {
            sContext.unregisterReceiver(receiver);
        }
    }
}
