package app.task;

/** Stand-in for the billing library's one-time offer: its price label and offer token. */
public final class ProductDetailsOffer {
    public final String label;
    public final String offerToken;

    public ProductDetailsOffer(String label, String offerToken) {
        this.label = label;
        this.offerToken = offerToken;
    }
}
