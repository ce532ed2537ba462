package unnamed;

/** Part of the Play Billing stand-in: the offer of a one-time product. */
public final class OneTimePurchaseOfferDetails {
    public String formattedPrice;
    public String offerToken;
}
