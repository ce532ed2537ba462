package unnamed;

/** Part of the Play Billing stand-in: tells an acknowledgement's listener that it timed out. */
public final class TimeoutRunnable implements Runnable {
    private final BillingClient client;
    private final AcknowledgeListener listener;

    public TimeoutRunnable(BillingClient client, AcknowledgeListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.reportError(BillingEvents.of(24, 3, BillingResults.TIMEOUT));
        listener.onAcknowledgePurchaseResponse(BillingResults.TIMEOUT);
    }
}
