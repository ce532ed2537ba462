package unnamed;

/** Part of the Play Billing stand-in: an offer of a subscription. */
public final class SubscriptionOfferDetails {
    public String offerToken;
    public final PricingPhases pricingPhases = new PricingPhases();
}
