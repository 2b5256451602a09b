package callbacks;

/**
 * The app's callback handed to the billing client for pending purchases (kind 9) and to the
 * app-open ad for show completion (kind 7); nothing more is called on it.
 */
public final class AdCallbackListener {
    public final int kind;

    public AdCallbackListener(int kind) {
        // kind is only stored; 9 and 7 tell the two uses apart.
        this.kind = kind;
    }
}
