package unnamed;

import java.util.ArrayList;

/** Part of the Play Billing stand-in: receives the product details of a query. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList<ProductDetails> list);
}
