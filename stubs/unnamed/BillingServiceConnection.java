package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Part of the Play Billing stand-in: the connection to the Play Store's billing service. Once the
 * service is bound the client is ready and the listener hears that setup finished.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disposed;
    private final BillingClient client;

    public BillingServiceConnection(BillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingClientStateListener setupListener;
        synchronized (lock) {
            if (disposed) {
                return;
            }
            setupListener = listener;
        }
        client.billingService = service;
        client.productDetailsSupported = true;
        client.connectionState = 2;
        if (setupListener != null) {
            setupListener.onBillingSetupFinished(BillingResults.OK);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.billingService = null;
        client.connectionState = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingServiceDisconnected();
            }
        }
    }
}
