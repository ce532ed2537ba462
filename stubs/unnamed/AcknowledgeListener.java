package unnamed;

/** Part of the Play Billing stand-in: told how a purchase's acknowledgement ended. */
public interface AcknowledgeListener {
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
