package unnamed;

/** Part of the Play Billing stand-in: one price of a subscription offer and its period. */
public final class PricingPhase {
    public String formattedPrice;
    public String billingPeriod;
}
