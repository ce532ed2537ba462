/*
 * Runs one of two jobs chosen by mode. Mode 0 tells the listener setup has finished and then calls
 * BillingManager.queryPurchases. Any other mode queries owned in-app purchases and, when
 * supported, owned subscriptions, handing each result to
 * BillingManager.handleQueryPurchasesResult.
 */
package launcher.note10.launcher.billing;

import unnamed.StringPath;
import unnamed.TypedHolder;
import unnamed.BillingResult;
import unnamed.Purchase;
import unnamed.PurchasesResponseListener;

import androidx.annotation.NonNull;

import java.util.List;

final class QueryRunnable implements Runnable {
    final BillingManager billingManager;
    /**
     * The BillingManager constructor passes 0, and queryPurchases passes 1.
     */
    public final int mode;

    public QueryRunnable(BillingManager billingManager, int mode) {
        this.mode = mode;
        this.billingManager = billingManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                final BillingManager billingManager = this.billingManager;
                BillingManager.getBillingUpdatesListener(billingManager).onBillingClientSetupFinished();
                // queryPurchases runs its mode-1 runnable at once here, because the connection
                // flag was set just before this runnable ran.
                billingManager.queryPurchases();
                return;
            default:
                final BillingManager billingManager2 = this.billingManager;
                // A destroyed manager has a null client, which makes this a no-op. The two queries
                // are independent, so the listener can be notified once for each type.
                if (BillingManager.getBillingClient(billingManager2) != null) {
                    StringPath stringPath = new StringPath();
                    stringPath.path = "inapp";
                    TypedHolder typedHolder = new TypedHolder(stringPath);
                    BillingManager.getBillingClient(billingManager2).queryPurchasesAsync(typedHolder, new PurchasesResponseListener() {
                        @Override // unnamed.PurchasesResponseListener
                        public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            BillingManager.handleQueryPurchasesResult(billingManager2, billingResult, list);
                        }
                    });
                    if (billingManager2.areSubscriptionsSupported()) {
                        StringPath stringPath2 = new StringPath();
                        stringPath2.path = "subs";
                        TypedHolder typedHolder2 = new TypedHolder(stringPath2);
                        BillingManager.getBillingClient(billingManager2).queryPurchasesAsync(typedHolder2, new PurchasesResponseListener() {
                            @Override // unnamed.PurchasesResponseListener
                            public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                BillingManager.handleQueryPurchasesResult(billingManager2, billingResult, list);
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
