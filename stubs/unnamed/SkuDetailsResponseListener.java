package unnamed;

import java.util.List;

/** Part of the Play Billing stand-in: receives the SKU details of a query. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list);
}
