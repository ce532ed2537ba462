package unnamed;

/** Part of the Play Billing stand-in: builds one product of a details query. */
public final class ProductParamsBuilder {
    public String productId;
    public String productType;

    public ProductParamsBuilder(int unused) {
    }

    public ProductQuery build() {
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        ProductQuery query = new ProductQuery();
        query.productId = productId;
        query.productType = productType;
        return query;
    }
}
