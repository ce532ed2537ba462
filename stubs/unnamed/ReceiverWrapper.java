package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the Play Billing stand-in: a receiver of the billing library's broadcasts. The
 * stand-in's client registers none, so nothing arrives.
 */
public final class ReceiverWrapper extends BroadcastReceiver {
    private boolean registered;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }
}
