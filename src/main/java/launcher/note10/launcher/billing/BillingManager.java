/*
 * Wraps a billing client that binds to the Play Store billing service, so one activity can look up
 * product and SKU details, start purchases and receive verified purchases. Each public operation
 * builds a Runnable. The Runnable runs at once when mIsServiceConnected is set; otherwise it goes
 * to startServiceConnection, which connects and runs it only when setup reports code 0. Query
 * callbacks refill four cached detail lists, which PurchaseFlowRunnable reads through the static
 * accessors. Purchases reach onPurchasesUpdated, either passed in directly or routed through
 * QueryRunnable and handleQueryPurchasesResult; it checks each signature, acknowledges
 * unacknowledged purchases and hands the verified ones to the BillingUpdatesListener. destroy ends
 * the connection and sets the client field to null.
 */
package launcher.note10.launcher.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import launcher.note10.launcher.prime.PrimeActivity;

import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.BillingClient;
import unnamed.BillingClientStateListener;
import unnamed.BillingEvents;
import unnamed.BillingResult;
import unnamed.BillingResults;
import unnamed.BillingServiceConnection;
import unnamed.ConsumeParams;
import unnamed.ControllerAdapter;
import unnamed.Errors;
import unnamed.ProductDetailsResponseListener;
import unnamed.ProductParamsBuilder;
import unnamed.PurchaseTokenTask;
import unnamed.Purchase;
import unnamed.ReceiverHolder;
import unnamed.ReceiverWrapper;
import unnamed.RepositoryStore;
import unnamed.CollectionUtils;
import unnamed.SkuDetails;
import unnamed.SkuDetailsResponseListener;
import unnamed.TaggedHolder;
import unnamed.TimeoutRunnable;
import unnamed.TypedHolder;

public final class BillingManager {
    private final AppCompatActivity mActivity;
    /**
     * destroy sets this to null. handleQueryPurchasesResult, QueryRunnable and the acknowledge
     * step check for null, but the query, purchase and connection methods assume it is set.
     */
    private BillingClient mBillingClient;
    private final BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Set true by a setup result with code 0 and false by a disconnect callback. It decides
     * whether each operation runs at once or waits for startServiceConnection.
     */
    private boolean mIsServiceConnected;
    /**
     * Subscription product details. Each subscription query in queryProductDetailsAsync replaces
     * the whole list, and PurchaseFlowRunnable searches it by productId.
     */
    private final ArrayList mProductDetailSub;
    /**
     * In-app product details. Each in-app query in queryProductDetailsAsync replaces the whole
     * list.
     */
    private final ArrayList mProductDetailsInApp;
    /**
     * In-app SKU details. querySkuDetailsAsync replaces the list only when a query for type
     * "inapp" returns a non-empty list.
     */
    private final ArrayList mSkuDetailsInApp;
    /**
     * Subscription SKU details. querySkuDetailsAsync replaces the list only when a query for type
     * "subs" returns a non-empty list.
     */
    private final ArrayList mSkuDetailsSub;
    /**
     * Nothing here clears this list, so each call to onPurchasesUpdated passes the listener the
     * verified purchases from earlier calls as well as the new ones.
     */
    private final ArrayList mPurchases = new ArrayList();

    /**
     * Passes this manager to the client and connects at once. QueryRunnable mode 0 then tells the
     * listener setup finished and asks for owned purchases, but only if that first setup returns
     * code 0.
     */
    public BillingManager(AppCompatActivity appCompatActivity, BillingUpdatesListener billingUpdatesListener) {
        new ArrayList();
        this.mProductDetailsInApp = new ArrayList();
        this.mProductDetailSub = new ArrayList();
        this.mSkuDetailsInApp = new ArrayList();
        this.mSkuDetailsSub = new ArrayList();
        this.mActivity = appCompatActivity;
        this.mBillingUpdatesListener = billingUpdatesListener;
        this.mBillingClient = new BillingClient(new RepositoryStore(), appCompatActivity, this);
        startServiceConnection(new QueryRunnable(this, 0));
    }

    /**
     * The static accessors let the helper runnables and anonymous callbacks reach private state.
     * Each returns the live field itself, so callers that clear or fill a list change the cache
     * directly.
     */
    public static Activity getActivity(BillingManager billingManager) {
        return billingManager.mActivity;
    }

    public static BillingClient getBillingClient(BillingManager billingManager) {
        return billingManager.mBillingClient;
    }

    public static BillingUpdatesListener getBillingUpdatesListener(BillingManager billingManager) {
        return billingManager.mBillingUpdatesListener;
    }

    public static ArrayList getProductDetailsSub(BillingManager billingManager) {
        return billingManager.mProductDetailSub;
    }

    public static ArrayList getProductDetailsInApp(BillingManager billingManager) {
        return billingManager.mProductDetailsInApp;
    }

    public static ArrayList getSkuDetailsInApp(BillingManager billingManager) {
        return billingManager.mSkuDetailsInApp;
    }

    public static ArrayList getSkuDetailsSub(BillingManager billingManager) {
        return billingManager.mSkuDetailsSub;
    }

    /**
     * Called only from the connection listener built in startServiceConnection.
     */
    public static void setServiceConnected(BillingManager billingManager, boolean connected) {
        billingManager.mIsServiceConnected = connected;
    }

    /**
     * Passes a purchases-query result to onPurchasesUpdated only when the client still exists and
     * the code is 0. Other codes stop here, so the listener hears nothing about failed queries.
     */
    public static void handleQueryPurchasesResult(BillingManager billingManager, BillingResult billingResult, List list) {
        AppCompatActivity appCompatActivity = billingManager.mActivity;
        if (billingManager.mBillingClient != null && billingResult.responseCode == 0) {
            billingManager.onPurchasesUpdated(billingResult, list);
        } else {
            int i = billingResult.responseCode;
        }
    }

    /**
     * Asks the client about the "fff" feature. PurchaseFlowRunnable uses the answer to pick the
     * product-details path or the SKU-details path.
     */
    public final boolean areProductsDetailsSupported() {
        return this.mBillingClient.isFeatureSupported("fff").responseCode == 0;
    }

    /**
     * Gates the subscription queries in queryProductDetailsAsync and QueryRunnable.
     * querySkuDetailsAsync does not check it.
     */
    public final boolean areSubscriptionsSupported() {
        return this.mBillingClient.isFeatureSupported("subscriptions").responseCode == 0;
    }

    /**
     * Tears down the client in a fixed order: report an event, unregister both receivers, detach
     * the listener and mark the connection disposed, unbind, drop the service, then stop the
     * executor. A null or not-ready client makes this return at once, and in that case the field
     * is not cleared.
     */
    public final void destroy() {
        BillingClient billingClient = this.mBillingClient;
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        billingClient.reportEvent(BillingEvents.ofCode(12));
        // An exception in any step is logged and swallowed, and the remaining steps are skipped.
        // The finally block still sets state 3, which startServiceConnection treats as closed for
        // good.
        try {
            ReceiverHolder receiverHolder = billingClient.receiverHolder;
            if (receiverHolder != null) {
                Context context = (Context) receiverHolder.context;
                ((ReceiverWrapper) receiverHolder.firstReceiver).unregister(context);
                ((ReceiverWrapper) receiverHolder.secondReceiver).unregister(context);
            }
            if (billingClient.serviceConnection != null) {
                BillingServiceConnection billingServiceConnection = billingClient.serviceConnection;
                synchronized (billingServiceConnection.lock) {
                    billingServiceConnection.listener = null;
                    billingServiceConnection.disposed = true;
                }
            }
            // Unbinding needs both a connection and a bound service. Only this path sets the
            // connection field to null.
            if (billingClient.serviceConnection != null && billingClient.billingService != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                billingClient.context.unbindService(billingClient.serviceConnection);
                billingClient.serviceConnection = null;
            }
            billingClient.billingService = null;
            ExecutorService executorService = billingClient.serviceExecutor;
            if (executorService != null) {
                // shutdownNow attempts to stop running tasks and discards queued ones instead of
                // waiting for them.
                executorService.shutdownNow();
                billingClient.serviceExecutor = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingClient.connectionState = 3;
        }
        // Reached whenever the early return was not taken, even if teardown threw. After this,
        // handleQueryPurchasesResult and QueryRunnable do nothing.
        this.mBillingClient = null;
    }

    public final Activity getContext() {
        return this.mActivity;
    }

    /**
     * str is the product or SKU id and str2 the billing type, as PurchaseFlowRunnable stores them.
     * Building the runnable records the id in PrimeActivity.sLastPrimeCheckKey before any
     * connection attempt.
     */
    public final void initiatePurchaseFlow(String str, String str2) {
        PurchaseFlowRunnable purchaseFlowRunnable = new PurchaseFlowRunnable(this, str, str2);
        if (this.mIsServiceConnected) {
            purchaseFlowRunnable.run();
        } else {
            startServiceConnection(purchaseFlowRunnable);
        }
    }

    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int i = billingResult.responseCode;
        boolean verified = true;
        // Only codes 0 and 7 are handled. Any other code returns without calling the listener.
        if (i != 0) {
            if (i != 7) {
                return;
            }
            // Item already owned: load the owned purchases so they pass through signature verification.
            if (this.mActivity != null) {
                queryPurchases();
            }
            return;
        }
        // This is the shared mPurchases object itself, and the listener receives that same object.
        ArrayList arrayList = this.mPurchases;
        // A null list with code 0 still notifies the listener with the purchases gathered so far.
        if (list != null) {
            for (Purchase purchase : list) {
                String originalJson = purchase.originalJson;
                JSONObject json = purchase.json;
                String signature = purchase.signature;
                try {
                    // Checks the original JSON against its signature. An IOException counts as
                    // unverified, and unverified purchases are neither acknowledged nor added to
                    // the list.
                    verified = Security.verifyPurchase(originalJson, signature);
                } catch (IOException e) {
                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    verified = false;
                }
                if (!verified) {
                    purchase.toString();
                } else {
                    // Acknowledge purchased items that have not been acknowledged yet.
                    if (purchase.getPurchaseState() == 1 && !json.optBoolean("acknowledged", true)) {
                        // Reached only for purchases whose state is 1 and whose JSON has
                        // "acknowledged" set to false; a missing key defaults to true and skips
                        // this step. The token comes from "token", falling back to
                        // "purchaseToken".
                        String optString = json.optString("token", json.optString("purchaseToken"));
                        if (optString == null) {
                            Errors.log("Purchase token must be set");
                            return;
                        }
                        // ConsumeParams only carries the token to PurchaseTokenTask here.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.purchaseToken = optString;
                        BillingClient billingClient = this.mBillingClient;
                        if (billingClient != null) {
                            AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
                            };
                            // The checks run in order: client ready, non-empty token, then the
                            // client's productDetailsSupported flag. Each failure only reports an
                            // error event, and the purchase is still added below.
                            if (!billingClient.isReady()) {
                                billingClient.reportError(BillingEvents.of(2, 3, BillingResults.DISCONNECTED));
                            } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                billingClient.reportError(BillingEvents.of(26, 3, BillingResults.EMPTY_TOKEN));
                            } else if (!billingClient.productDetailsSupported) {
                                billingClient.reportError(BillingEvents.of(27, 3, BillingResults.FEATURE_NOT_SUPPORTED));
                            } else {
                                // Runs the acknowledge task asynchronously with a timeout of 30000
                                // ms (30 s), which TimeoutRunnable handles. A null return from
                                // executeAsync is reported with the client's current result.
                                if (billingClient.executeAsync(new PurchaseTokenTask(billingClient, consumeParams, acknowledgeListener), 30000L, new TimeoutRunnable(billingClient, acknowledgeListener), billingClient.getHandler()) == null) {
                                    billingClient.reportError(BillingEvents.of(25, 3, billingClient.getCurrentResult()));
                                }
                            }
                        }
                    }
                    // Added whether or not an acknowledge call was started, and without waiting
                    // for its result.
                    purchase.toString();
                    arrayList.add(purchase);
                }
            }
        }
        this.mBillingUpdatesListener.onPurchasesUpdated(arrayList);
    }

    /**
     * arrayList holds in-app product ids and arrayList2 holds subscription ids. Each non-empty
     * list becomes one product-details query; its result replaces the matching cache and is passed
     * to primeActivity. So primeActivity can get zero, one or two callbacks, in any order.
     */
    public final void queryProductDetailsAsync(final ArrayList arrayList, final ArrayList arrayList2, final PrimeActivity primeActivity) {
        final Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ControllerAdapter controllerAdapter;
                final BillingManager billingManager = BillingManager.this;
                if (!arrayList.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList();
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Each id becomes one product parameter of type "inapp", and all of them
                        // go out in a single query.
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(1);
                        productParamsBuilder.productType = "inapp";
                        productParamsBuilder.productId = (String) arrayList.get(i);
                        arrayList3.add(productParamsBuilder.build());
                    }
                    TypedHolder typedHolder = new TypedHolder(15, false);
                    typedHolder.queueProducts(arrayList3);
                    controllerAdapter = new ControllerAdapter(typedHolder);
                    BillingManager.getBillingClient(billingManager).queryProductDetails(controllerAdapter, new ProductDetailsResponseListener() {
                        @Override // unnamed.ProductDetailsResponseListener
                        public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull ArrayList list) {
                            int i2 = billingResult.responseCode;
                            // The cache is replaced with whatever list arrives, whatever the
                            // response code, so an empty reply also empties it.
                            synchronized (BillingManager.getProductDetailsInApp(billingManager)) {
                                BillingManager.getProductDetailsInApp(billingManager).clear();
                                BillingManager.getProductDetailsInApp(billingManager).addAll(list);
                            }
                            primeActivity.onProductDetailsResponse(billingResult, list);
                        }
                    });
                }
                ArrayList arrayList4 = arrayList2;
                // Subscription ids are skipped entirely when subscriptions are unsupported, and
                // primeActivity then gets no callback for them.
                if (!arrayList4.isEmpty() && billingManager.areSubscriptionsSupported()) {
                    ArrayList arrayList5 = new ArrayList();
                    for (int i2 = 0; i2 < arrayList4.size(); i2++) {
                        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(1);
                        productParamsBuilder.productType = "subs";
                        productParamsBuilder.productId = (String) arrayList4.get(i2);
                        arrayList5.add(productParamsBuilder.build());
                    }
                    TypedHolder typedHolder2 = new TypedHolder(15, false);
                    typedHolder2.queueProducts(arrayList5);
                    controllerAdapter = new ControllerAdapter(typedHolder2);
                    BillingManager.getBillingClient(billingManager).queryProductDetails(controllerAdapter, new ProductDetailsResponseListener() {
                        @Override // unnamed.ProductDetailsResponseListener
                        public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull ArrayList list) {
                            int i3 = billingResult.responseCode;
                            synchronized (BillingManager.getProductDetailsSub(billingManager)) {
                                BillingManager.getProductDetailsSub(billingManager).clear();
                                BillingManager.getProductDetailsSub(billingManager).addAll(list);
                            }
                            primeActivity.onProductDetailsResponse(billingResult, list);
                        }
                    });
                }
            }
        };
        // If setup does not return code 0, startServiceConnection drops this runnable, and
        // primeActivity is never called.
        if (this.mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * QueryRunnable mode 1 queries owned in-app purchases and, when supported, owned
     * subscriptions. Results come back through handleQueryPurchasesResult into onPurchasesUpdated.
     */
    public final void queryPurchases() {
        final QueryRunnable queryRunnable = new QueryRunnable(this, 1);
        if (this.mIsServiceConnected) {
            queryRunnable.run();
        } else {
            startServiceConnection(queryRunnable);
        }
    }

    /**
     * str is the SKU type passed to the client. primeActivity gets every result first. A non-empty
     * list then replaces the in-app cache when str is "inapp" or the subscription cache when str
     * is "subs"; any other type leaves both caches unchanged.
     */
    public final void querySkuDetailsAsync(final String str, final ArrayList arrayList, final PrimeActivity primeActivity) {
        final Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The ids are copied when the runnable runs, not when this method is called, so
                // changes the caller makes before a delayed connection finishes are included.
                ArrayList arrayList2 = new ArrayList(arrayList);
                final BillingManager billingManager = BillingManager.this;
                BillingClient billingClient = BillingManager.getBillingClient(billingManager);
                TaggedHolder taggedHolder = new TaggedHolder(5);
                taggedHolder.secondary = str;
                taggedHolder.primary = arrayList2;
                billingClient.querySkuDetails(taggedHolder, new SkuDetailsResponseListener() {
                    @Override // unnamed.SkuDetailsResponseListener
                    public final void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                        int i = billingResult.responseCode;
                        primeActivity.onSkuDetailsResponse(billingResult, list);
                        if (CollectionUtils.isNotEmpty(list)) {
                            if (TextUtils.equals(str, "inapp")) {
                                // The list is replaced while holding its own lock, the same lock
                                // PurchaseFlowRunnable holds while searching the SKU caches.
                                synchronized (BillingManager.getSkuDetailsInApp(billingManager)) {
                                    BillingManager.getSkuDetailsInApp(billingManager).clear();
                                    BillingManager.getSkuDetailsInApp(billingManager).addAll(list);
                                }
                                return;
                            }
                            if (TextUtils.equals(str, "subs")) {
                                synchronized (BillingManager.getSkuDetailsSub(billingManager)) {
                                    BillingManager.getSkuDetailsSub(billingManager).clear();
                                    BillingManager.getSkuDetailsSub(billingManager).addAll(list);
                                }
                            }
                        }
                    }
                });
            }
        };
        if (this.mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Connects the client and runs runnable only if setup finishes with code 0. Three cases are
     * decided before returning: a ready client, one already connecting (state 1) and a closed one
     * (state 3). Otherwise the method binds the billing service and gives the listener to a new
     * BillingServiceConnection.
     */
    public final void startServiceConnection(final Runnable runnable) {
        BillingClient billingClient = this.mBillingClient;
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override // unnamed.BillingClientStateListener
            public final void onBillingServiceDisconnected() {
                // A disconnect only clears the flag and nothing reconnects here. The next public
                // call reconnects through this method.
                BillingManager.setServiceConnected(BillingManager.this, false);
            }

            @Override // unnamed.BillingClientStateListener
            public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int i = billingResult.responseCode;
                Runnable runnable2 = runnable;
                BillingManager billingManager = BillingManager.this;
                if (i == 0) {
                    BillingManager.setServiceConnected(billingManager, true);
                    runnable2.run();
                    return;
                }
                // After a failed setup, only a purchase flow is reported back. It gets a broadcast
                // limited to this app's package, whose action is the activity's class name
                // followed by the fixed suffix; for a class a.B the action is
                // "a.Blauncher.note10.launcher.SEND_PURCHASE_FAIL_INTENT". Other runnables are
                // dropped without notice.
                if (!(runnable2 instanceof PurchaseFlowRunnable) || BillingManager.getActivity(billingManager) == null) {
                    return;
                }
                Intent intent = new Intent(billingManager.getContext().getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
                intent.setPackage("launcher.note10.launcher");
                BillingManager.getActivity(billingManager).sendBroadcast(intent);
            }
        };
        // A ready client skips binding and reports OK synchronously, so the runnable runs on the
        // caller's thread before this method returns.
        if (billingClient.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.reportEvent(BillingEvents.ofCode(6));
            billingClientStateListener.onBillingSetupFinished(BillingResults.OK);
            return;
        }
        int state = billingClient.connectionState;
        // i is the event code reported if binding fails. It keeps its starting value only when a
        // service resolves but has no serviceInfo.
        int i = 1;
        // The listener is called at once with the CONNECTING result, so this runnable runs only if
        // that result carries code 0. It is not queued behind the pending connection.
        if (state == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult result = BillingResults.CONNECTING;
            billingClient.reportError(BillingEvents.of(37, 6, result));
            billingClientStateListener.onBillingSetupFinished(result);
            return;
        }
        if (state == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingResult result2 = BillingResults.DISCONNECTED;
            billingClient.reportError(BillingEvents.of(38, 6, result2));
            billingClientStateListener.onBillingSetupFinished(result2);
            return;
        }
        // The client is marked as connecting before binding, so overlapping calls take the state-1
        // branch above.
        billingClient.connectionState = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        billingClient.serviceConnection = new BillingServiceConnection(billingClient, billingClientStateListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first resolved service is considered. It must belong to com.android.vending and
        // have a class name.
        List<ResolveInfo> queryIntentServices = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && name != null) {
                    ComponentName componentName = new ComponentName(packageName, name);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns, and the
                    // setup result is left to the service connection.
                    if (billingClient.context.bindService(intent2, billingClient.serviceConnection, 1)) {
                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                    i = 39;
                } else {
                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    i = 40;
                }
            }
        } else {
            i = 41;
        }
        // Every binding failure resets the state to 0, so a later call can try again, and gives
        // the listener SERVICE_UNAVAILABLE.
        billingClient.connectionState = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        BillingResult c = BillingResults.SERVICE_UNAVAILABLE;
        billingClient.reportError(BillingEvents.of(i, 6, c));
        billingClientStateListener.onBillingSetupFinished(c);
    }

    /**
     * onBillingClientSetupFinished is called by QueryRunnable mode 0 after the constructor's
     * connection succeeds. onPurchasesUpdated receives the manager's growing purchase list.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(ArrayList<Purchase> arrayList);
    }
}
