package unnamed;

/** Part of the Play Billing stand-in: told when the billing service is set up or lost. */
public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
