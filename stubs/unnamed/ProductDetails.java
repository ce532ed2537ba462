package unnamed;

import java.util.List;

/**
 * Part of the Play Billing stand-in: a product of the store's catalogue. A one-time product has
 * its one-time offer, a subscription its offers.
 */
public final class ProductDetails {
    public String productId;
    public String productType;
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    public List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }
}
