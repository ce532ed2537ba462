package launcher.note10.launcher.keydownmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Watches for the Home key: the system closes its dialogs with the reason "homekey" when it is
 * pressed, and the listener is told.
 */
public final class KeyDownManager extends BroadcastReceiver {
    private final Context mContext;
    private final KeyDownManager$OnKeyDownListener mListener;

    public KeyDownManager(Context context, KeyDownManager$OnKeyDownListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void register() {
        ContextCompat.registerReceiver(mContext, this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                ContextCompat.RECEIVER_EXPORTED);
    }

    public void unregister() {
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            mListener.onHomeDown();
        }
    }
}
