package unnamed;

import java.util.concurrent.Callable;

/**
 * Part of the Play Billing stand-in: acknowledges a purchase; the store takes every
 * acknowledgement.
 */
public final class PurchaseTokenTask implements Callable<Object> {
    private final BillingClient client;
    private final ConsumeParams params;
    private final AcknowledgeListener listener;

    public PurchaseTokenTask(BillingClient client, ConsumeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.getHandler().post(() -> listener.onAcknowledgePurchaseResponse(BillingResults.OK));
        return null;
    }
}
