package app.task;

/** Stand-in for the billing library's product details, as the store sends them. */
public final class ProductItem {
    public final String productId;
    public final String tag;
    public final ProductDetailsOffer offer;

    public ProductItem(String productId, String tag, ProductDetailsOffer offer) {
        this.productId = productId;
        this.tag = tag;
        this.offer = offer;
    }

    public ProductDetailsOffer getOneTimeOffer() {
        return offer;
    }

    public String getTag() {
        return tag;
    }
}
