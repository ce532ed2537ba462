/*
 * Broadcast receiver that passes time-related broadcasts to listeners held weakly in
 * TimeChangeMonitor. Each notification is posted onto the monitor's handler rather than run inside
 * onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class DateChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        // Iterating a copy means a change to the shared listener list during the loop does not
        // disturb this pass.
        Iterator it = new ArrayList(TimeChangeMonitor.listeners).iterator();
        while (it.hasNext()) {
            final WeakReference weakReference = (WeakReference) it.next();
            TimeChangeListener listener = (TimeChangeListener) weakReference.get();
            // Listeners that have already been garbage collected are skipped.
            if (listener != null) {
                listener.toString();
                intent.getAction();
                // A date change posts one kind of task, and any other action this receiver gets
                // posts a refresh runnable instead.
                if (TextUtils.equals(action, "android.intent.action.DATE_CHANGED")) {
                    TimeChangeMonitor.handler.post(new TaskDispatcher2(listener, 1));
                } else {
                    TimeChangeMonitor.handler.post(new RefreshRunnable(listener, 23));
                }
            }
        }
    }
}
