package app.task;

import billing.BillingManager;

/** Stand-in for the billing library's flow entry: a product and its offer token (builder first/second). */
public final class ProductDetailsParams {
    public final ProductItem productDetails;
    public final String offerToken;

    public ProductDetailsParams(BillingManager builder) {
        productDetails = (ProductItem) builder.first;
        offerToken = (String) builder.second;
    }
}
