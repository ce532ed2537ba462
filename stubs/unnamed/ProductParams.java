package unnamed;

/** Part of the Play Billing stand-in: one product of a purchase flow, with its offer token. */
public final class ProductParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductParams(TaskHolder builder) {
        this.productDetails = (ProductDetails) builder.first;
        this.offerToken = (String) builder.second;
    }
}
