package unnamed;

import java.util.ArrayList;

/** Part of the Play Billing stand-in: builds a purchase flow of products or of SKUs. */
public final class FlowParamsBuilder {
    public ValueConverter valueConverter;
    public ArrayList productDetailsParams;
    public ArrayList skuDetails;

    public FlowParams build() {
        boolean hasProducts = productDetailsParams != null && !productDetailsParams.isEmpty();
        boolean hasSkus = skuDetails != null && !skuDetails.isEmpty();
        if (hasProducts == hasSkus) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        FlowParams params = new FlowParams();
        params.productDetailsParams = productDetailsParams;
        params.skuDetails = skuDetails;
        return params;
    }
}
