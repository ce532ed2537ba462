/*
 * Starts a purchase for one id and billing type. It uses the product-details path when
 * BillingManager reports that feature supported, and the SKU-details path otherwise. Each path
 * first looks in BillingManager's cached details; when the cache can't be used, it queries details
 * for just this id and launches from the callback. When no matching details are found or the
 * launch returns a nonzero code, it sends the same package-limited broadcast that
 * startServiceConnection sends for a failed setup. It runs directly from initiatePurchaseFlow or
 * after a successful setup.
 */
package launcher.note10.launcher.billing;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.prime.PrimeActivity;

import unnamed.BillingClient;
import unnamed.BillingResult;
import unnamed.ControllerAdapter;
import unnamed.Errors;
import unnamed.FlowParams;
import unnamed.FlowParamsBuilder;
import unnamed.ProductDetails;
import unnamed.ProductDetailsResponseListener;
import unnamed.ProductParamsBuilder;
import unnamed.SkuDetails;
import unnamed.SkuDetailsResponseListener;
import unnamed.SubscriptionOfferDetails;
import unnamed.TaggedHolder;
import unnamed.TaskHolder;
import unnamed.TypedHolder;
import unnamed.CollectionUtils;
import unnamed.ValueConverter;

final class PurchaseFlowRunnable implements Runnable {
    final BillingManager billingManager;
    /**
     * Only "inapp" is matched exactly. Any other value takes the subscription branches on the
     * product path and is passed unchanged as the SKU type on the SKU path.
     */
    final String billingType;
    final String skuId;

    public PurchaseFlowRunnable(BillingManager billingManager, String str, String str2) {
        this.billingManager = billingManager;
        this.skuId = str;
        this.billingType = str2;
        // Writes the id to a PrimeActivity static at construction, even if the runnable never
        // runs.
        PrimeActivity.sLastPrimeCheckKey = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final BillingManager billingManager = this.billingManager;
        final FlowParamsBuilder flowParamsBuilder = new FlowParamsBuilder();
        flowParamsBuilder.valueConverter = new ValueConverter(13);
        boolean areProductsDetailsSupported = billingManager.areProductsDetailsSupported();
        if (areProductsDetailsSupported) {
            // The caches are searched only when at least one is non-empty. If both are empty,
            // details for this id are queried instead.
            if (!BillingManager.getProductDetailsInApp(billingManager).isEmpty() || !BillingManager.getProductDetailsSub(billingManager).isEmpty()) {
                boolean found = false;
                // A linear search by productId in the cache picked by billingType; the first match
                // wins and sets found.
                if (TextUtils.equals(this.billingType, "inapp")) {
                    int i = 0;
                    while (true) {
                        if (i >= BillingManager.getProductDetailsInApp(billingManager).size()) {
                            break;
                        }
                        ProductDetails productDetails = (ProductDetails) BillingManager.getProductDetailsInApp(billingManager).get(i);
                        if (TextUtils.equals(this.skuId, productDetails.productId)) {
                            ArrayList arrayList = new ArrayList();
                            TaskHolder taskHolder = new TaskHolder(1, false);
                            taskHolder.setDetails(productDetails);
                            productDetails.toString();
                            arrayList.add(taskHolder.toParams());
                            flowParamsBuilder.productDetailsParams = new ArrayList(arrayList);
                            found = true;
                            break;
                        }
                        i++;
                    }
                } else {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= BillingManager.getProductDetailsSub(billingManager).size()) {
                            break;
                        }
                        ProductDetails productDetails2 = (ProductDetails) BillingManager.getProductDetailsSub(billingManager).get(i2);
                        if (TextUtils.equals(this.skuId, productDetails2.productId)) {
                            ArrayList arrayList2 = new ArrayList();
                            TaskHolder taskHolder2 = new TaskHolder(1, false);
                            taskHolder2.setDetails(productDetails2);
                            // Uses the first offer's token. A subscription without offers launches
                            // with no offer token. An empty token logs an error and returns with
                            // no launch and no broadcast.
                            if (CollectionUtils.isNotEmpty(productDetails2.subscriptionOfferDetails)) {
                                String offerToken = ((SubscriptionOfferDetails) productDetails2.subscriptionOfferDetails.get(0)).offerToken;
                                if (TextUtils.isEmpty(offerToken)) {
                                    Errors.log("offerToken can not be empty");
                                    return;
                                }
                                taskHolder2.second = offerToken;
                            }
                            productDetails2.toString();
                            arrayList2.add(taskHolder2.toParams());
                            flowParamsBuilder.productDetailsParams = new ArrayList(arrayList2);
                            found = true;
                            break;
                        }
                        i2++;
                    }
                }
                // found stays false when the caches hold other ids but not this one. That case
                // sends the broadcast and does not query.
                if (found && BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), flowParamsBuilder.build()).responseCode == 0) {
                    return;
                }
                Intent intent = new Intent(billingManager.getContext().getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
                intent.setPackage("launcher.note10.launcher");
                BillingManager.getActivity(billingManager).sendBroadcast(intent);
                return;
            }
            ArrayList arrayList3 = new ArrayList();
            ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder(1);
            // Any type other than "inapp" is queried as "subs".
            productParamsBuilder.productType = TextUtils.equals("inapp", this.billingType) ? "inapp" : "subs";
            productParamsBuilder.productId = this.skuId;
            arrayList3.add(productParamsBuilder.build());
            TypedHolder typedHolder = new TypedHolder(15, false);
            typedHolder.queueProducts(arrayList3);
            ControllerAdapter controllerAdapter = new ControllerAdapter(typedHolder);
            BillingManager.getBillingClient(billingManager).queryProductDetails(controllerAdapter, new ProductDetailsResponseListener() {
                @Override // unnamed.ProductDetailsResponseListener
                public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull ArrayList arrayList4) {
                    int responseCode = billingResult.responseCode;
                    // Only the first returned product is used, and the offer check reads that
                    // product's own type, not billingType. An empty result sends the broadcast
                    // whatever the response code.
                    if (!arrayList4.isEmpty()) {
                        ProductDetails productDetails3 = (ProductDetails) arrayList4.get(0);
                        ArrayList arrayList5 = new ArrayList();
                        TaskHolder taskHolder3 = new TaskHolder(1, false);
                        taskHolder3.setDetails(productDetails3);
                        if (TextUtils.equals("subs", productDetails3.productType)) {
                            List offerDetails = productDetails3.subscriptionOfferDetails;
                            if (CollectionUtils.isNotEmpty(offerDetails)) {
                                String offerToken = ((SubscriptionOfferDetails) offerDetails.get(0)).offerToken;
                                if (TextUtils.isEmpty(offerToken)) {
                                    Errors.log("offerToken can not be empty");
                                    return;
                                }
                                taskHolder3.second = offerToken;
                            }
                        }
                        arrayList5.add(taskHolder3.toParams());
                        ArrayList arrayList6 = new ArrayList(arrayList5);
                        // This is the builder created in run, captured by the callback; it already
                        // holds the converter set there.
                        FlowParamsBuilder flowParamsBuilder2 = flowParamsBuilder;
                        flowParamsBuilder2.productDetailsParams = arrayList6;
                        BillingManager billingManager2 = billingManager;
                        if (BillingManager.getBillingClient(billingManager2).launchBillingFlow(BillingManager.getActivity(billingManager2), flowParamsBuilder2.build()).responseCode == 0) {
                            return;
                        }
                    }
                    Intent intent2 = new Intent(billingManager.getContext().getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
                    intent2.setPackage("launcher.note10.launcher");
                    BillingManager.getActivity(billingManager).sendBroadcast(intent2);
                }
            });
            return;
        }
        // Product details are unsupported: use the cached SKU details, or query them first.
        int i3 = 0;
        // The subscription SKU cache is searched whenever it has entries. The in-app cache is
        // searched only when the subscription cache is empty, whatever billingType says. So with
        // both filled, an in-app id misses the cache and is queried below.
        if (BillingManager.getSkuDetailsSub(billingManager).size() > 0) {
            // Searched while holding the list's lock, the same lock querySkuDetailsAsync holds
            // when replacing it.
            synchronized (BillingManager.getSkuDetailsSub(billingManager)) {
                int i4 = 0;
                while (true) {
                    if (i4 >= BillingManager.getSkuDetailsSub(billingManager).size()) {
                        break;
                    }
                    if (TextUtils.equals(this.skuId, ((SkuDetails) BillingManager.getSkuDetailsSub(billingManager).get(i4)).getSku())) {
                        SkuDetails skuDetails = (SkuDetails) BillingManager.getSkuDetailsSub(billingManager).get(i4);
                        ArrayList arrayList4 = new ArrayList();
                        arrayList4.add(skuDetails);
                        flowParamsBuilder.skuDetails = arrayList4;
                        i3 = 1;
                        break;
                    }
                    i4++;
                }
            }
        } else if (BillingManager.getSkuDetailsInApp(billingManager).size() > 0) {
            synchronized (BillingManager.getSkuDetailsInApp(billingManager)) {
                int i5 = 0;
                while (true) {
                    if (i5 >= BillingManager.getSkuDetailsInApp(billingManager).size()) {
                        break;
                    }
                    if (TextUtils.equals(this.skuId, ((SkuDetails) BillingManager.getSkuDetailsInApp(billingManager).get(i5)).getSku())) {
                        SkuDetails skuDetails2 = (SkuDetails) BillingManager.getSkuDetailsInApp(billingManager).get(i5);
                        ArrayList arrayList5 = new ArrayList();
                        arrayList5.add(skuDetails2);
                        flowParamsBuilder.skuDetails = arrayList5;
                        i3 = 1;
                        break;
                    }
                    i5++;
                }
            }
        }
        // With no cached match, SKU details are queried for this id alone, with billingType as the
        // SKU type.
        if (i3 == 0) {
            ArrayList arrayList6 = new ArrayList();
            arrayList6.add(this.skuId);
            ArrayList arrayList7 = new ArrayList(arrayList6);
            String str = this.billingType;
            BillingClient billingClient = BillingManager.getBillingClient(billingManager);
            TaggedHolder taggedHolder = new TaggedHolder(5);
            taggedHolder.secondary = str;
            taggedHolder.primary = arrayList7;
            billingClient.querySkuDetails(taggedHolder, new SkuDetailsResponseListener() {
                @Override // unnamed.SkuDetailsResponseListener
                public final void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                    // Launches only when the code is 0 and the first returned SKU matches the id.
                    // Every other outcome sends the broadcast.
                    if (billingResult.responseCode == 0 && list != null && list.size() > 0) {
                        SkuDetails skuDetails3 = list.get(0);
                        if (TextUtils.equals(skuId, skuDetails3.getSku())) {
                            // A new builder is built with the same converter, so nothing from the
                            // outer builder carries over.
                            FlowParamsBuilder flowParamsBuilder2 = new FlowParamsBuilder();
                            flowParamsBuilder2.valueConverter = new ValueConverter(13);
                            ArrayList arrayList8 = new ArrayList();
                            arrayList8.add(skuDetails3);
                            flowParamsBuilder2.skuDetails = arrayList8;
                            FlowParams flowParams = flowParamsBuilder2.build();
                            BillingManager billingManager2 = billingManager;
                            if (BillingManager.getBillingClient(billingManager2).launchBillingFlow(BillingManager.getActivity(billingManager2), flowParams).responseCode == 0) {
                                return;
                            }
                        }
                    }
                    Intent intent2 = new Intent(billingManager.getContext().getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
                    intent2.setPackage("launcher.note10.launcher");
                    BillingManager.getActivity(billingManager).sendBroadcast(intent2);
                }
            });
            return;
        }
        // A cached match launches with the outer builder, which holds just that one SKU.
        if (BillingManager.getBillingClient(billingManager).launchBillingFlow(BillingManager.getActivity(billingManager), flowParamsBuilder.build()).responseCode == 0) {
            return;
        }
        Intent intent2 = new Intent(billingManager.getContext().getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
        intent2.setPackage("launcher.note10.launcher");
        BillingManager.getActivity(billingManager).sendBroadcast(intent2);
    }
}
