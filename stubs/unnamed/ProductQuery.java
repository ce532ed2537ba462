package unnamed;

/** Part of the Play Billing stand-in: one product of a details query. */
public final class ProductQuery {
    public String productId;
    public String productType;
}
