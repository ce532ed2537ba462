/*
 * Each query runs on a two-thread pool against the static catalogue and owned list, then posts its
 * answer to the main thread, where the library would ask the store's billing service over the
 * bound connection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import launcher.note10.launcher.billing.BillingManager;

/**
 * Stand-in for the Play Billing library's client (the library and the store's billing service are
 * not part of this app). BillingManager binds the Play Store's billing service; once it is bound
 * the client answers from the store's catalogue below. The account owns no purchase and every
 * purchase flow ends cancelled by the user, so nothing is ever bought. Only a test may set
 * {@link #paidPurchase}: the next flow then ends with that purchase.
 */
public final class BillingClient {
    /** The store's catalogue: product id to {type, formatted price, billing period}. */
    public static final HashMap<String, String[]> catalog = new HashMap<>();
    /** The purchases the account owns. */
    public static final ArrayList<Purchase> owned = new ArrayList<>();
    /** Null: the user cancels every purchase flow. */
    public static Purchase paidPurchase;

    static {
        // The catalogue is fixed in code, while the library gets products and prices from the
        // store, so a query for any other id finds nothing.
        catalog.put("note_launcher_prime", new String[]{"inapp", "US$19.99", null});
        catalog.put("note_launcher_subscription_yearly", new String[]{"subs", "US$12.99", "P1Y"});
    }

    public final Context context;
    public final String libraryVersion = "6.0.1";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int connectionState;
    public BillingServiceConnection serviceConnection;
    public Object billingService;
    public ExecutorService serviceExecutor;
    public ReceiverHolder receiverHolder;
    public boolean productDetailsSupported;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The options argument is ignored; the listener is only kept in receiverHolder, so that
     * launchBillingFlow can report a test's purchase.
     */
    public BillingClient(RepositoryStore options, Context context, BillingManager listener) {
        this.context = context.getApplicationContext();
        ReceiverHolder holder = new ReceiverHolder();
        holder.context = this.context;
        holder.firstReceiver = new ReceiverWrapper();
        holder.secondReceiver = new ReceiverWrapper();
        holder.listener = listener;
        this.receiverHolder = holder;
    }

    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null && billingService != null;
    }

    public Handler getHandler() {
        return handler;
    }

    public BillingResult getCurrentResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResults.DISCONNECTED : BillingResults.of(6, "An internal error occurred.");
    }

    public void reportEvent(BillingEvents event) {
        Log.v("BillingClient", "event: " + event);
    }

    public void reportError(BillingEvents event) {
        Log.w("BillingClient", "error: " + event);
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return BillingResults.DISCONNECTED;
        }
        // Only these two features count as supported here, whereas the library asks the store's
        // service about each feature.
        return "subscriptions".equals(feature) || "fff".equals(feature) ? BillingResults.OK : BillingResults.FEATURE_NOT_SUPPORTED;
    }

    /**
     * Runs the task on the service executor; onTimeout runs on the handler when it has not ended
     * after the timeout. Null when it could not be scheduled.
     */
    public Future executeAsync(Callable task, long timeout, Runnable onTimeout, Handler timeoutHandler) {
        try {
            if (serviceExecutor == null) {
                serviceExecutor = Executors.newFixedThreadPool(2);
            }
            Future future = serviceExecutor.submit(task);
            timeoutHandler.postDelayed(new BackgroundTask2(9, onTimeout, future), (long) (timeout * 0.95d));
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    public void queryProductDetails(ControllerAdapter params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            reportError(BillingEvents.of(2, 7, BillingResults.DISCONNECTED));
            listener.onProductDetailsResponse(BillingResults.DISCONNECTED, new ArrayList());
            return;
        }
        final List queries = (List) params.payload;
        Callable task = () -> {
            ArrayList list = new ArrayList();
            for (Object item : queries) {
                ProductQuery query = (ProductQuery) item;
                String[] entry = catalog.get(query.productId);
                if (entry != null && entry[0].equals(query.productType)) {
                    list.add(details(query.productId, entry));
                }
            }
            handler.post(() -> listener.onProductDetailsResponse(BillingResults.OK, list));
            return null;
        };
        if (executeAsync(task, 30000L, new BackgroundTask2(7, listener, this), handler) == null) {
            listener.onProductDetailsResponse(getCurrentResult(), new ArrayList());
        }
    }

    public void querySkuDetails(TaggedHolder params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            reportError(BillingEvents.of(2, 8, BillingResults.DISCONNECTED));
            listener.onSkuDetailsResponse(BillingResults.DISCONNECTED, null);
            return;
        }
        final List ids = (List) params.primary;
        final String type = (String) params.secondary;
        Callable task = () -> {
            ArrayList<SkuDetails> list = new ArrayList<>();
            for (Object id : ids) {
                String[] entry = catalog.get(id);
                if (entry != null && entry[0].equals(type)) {
                    list.add(new SkuDetails((String) id, entry[1]));
                }
            }
            handler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, list));
            return null;
        };
        Runnable onTimeout = () -> listener.onSkuDetailsResponse(BillingResults.TIMEOUT, null);
        if (executeAsync(task, 30000L, onTimeout, handler) == null) {
            listener.onSkuDetailsResponse(getCurrentResult(), null);
        }
    }

    /** params holds the product type ("inapp" or "subs"). */
    public void queryPurchasesAsync(TypedHolder params, PurchasesResponseListener listener) {
        if (!isReady()) {
            reportError(BillingEvents.of(2, 9, BillingResults.DISCONNECTED));
            listener.onQueryPurchasesResponse(BillingResults.DISCONNECTED, zzai.zzk());
            return;
        }
        final String type = (String) params.target;
        Callable task = () -> {
            ArrayList<Purchase> list = new ArrayList<>();
            synchronized (owned) {
                for (Purchase purchase : owned) {
                    List<String> skus = purchase.getSkus();
                    String[] entry = skus.isEmpty() ? null : catalog.get(skus.get(0));
                    if (entry != null && entry[0].equals(type)) {
                        list.add(purchase);
                    }
                }
            }
            handler.post(() -> listener.onQueryPurchasesResponse(BillingResults.OK, list));
            return null;
        };
        if (executeAsync(task, 30000L, new BackgroundTask2(6, listener, this), handler) == null) {
            listener.onQueryPurchasesResponse(getCurrentResult(), zzai.zzk());
        }
    }

    /**
     * There is no store screen: the flow ends at once, cancelled by the user (a test's
     * paidPurchase instead ends it bought). The result tells whether the flow started.
     */
    public BillingResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!isReady()) {
            reportError(BillingEvents.of(2, 2, BillingResults.DISCONNECTED));
            return BillingResults.DISCONNECTED;
        }
        String productId = params.productDetailsParams != null
                ? ((ProductParams) params.productDetailsParams.get(0)).productDetails.productId
                : ((SkuDetails) params.skuDetails.get(0)).getSku();
        if (!catalog.containsKey(productId)) {
            return BillingResults.ITEM_UNAVAILABLE;
        }
        final Purchase purchase = paidPurchase;
        if (purchase == null) {
            handler.post(new BackgroundTask2(8, BillingResults.USER_CANCELED, this));
            return BillingResults.OK;
        }
        // Clearing the field makes a test's purchase serve one flow only, and adding it to owned
        // lets a later queryPurchasesAsync find it, which the library would learn from the store
        // instead.
        paidPurchase = null;
        synchronized (owned) {
            owned.add(purchase);
        }
        handler.post(() -> ((BillingManager) receiverHolder.listener).onPurchasesUpdated(BillingResults.OK, Collections.singletonList(purchase)));
        return BillingResults.OK;
    }

    private static ProductDetails details(String productId, String[] entry) {
        ProductDetails details = new ProductDetails();
        details.productId = productId;
        details.productType = entry[0];
        if ("inapp".equals(entry[0])) {
            details.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails();
            details.oneTimePurchaseOfferDetails.formattedPrice = entry[1];
        } else {
            SubscriptionOfferDetails offer = new SubscriptionOfferDetails();
            offer.offerToken = productId + ":base";
            PricingPhase phase = new PricingPhase();
            phase.formattedPrice = entry[1];
            phase.billingPeriod = entry[2];
            offer.pricingPhases.pricingPhaseList.add(phase);
            details.subscriptionOfferDetails = new ArrayList<>(Collections.singletonList(offer));
        }
        return details;
    }
}
