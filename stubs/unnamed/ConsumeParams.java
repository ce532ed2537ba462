package unnamed;

/** Part of the Play Billing stand-in: the purchase token to acknowledge. */
public final class ConsumeParams {
    public String purchaseToken;
}
