package unnamed;

import java.util.List;

/** Part of the Play Billing stand-in: receives the purchases that the account owns. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
