package store;

import android.content.Context;

import billing.BillingListener;
import callbacks.AdCallbackListener;

/** Stand-in for the billing library's extended client; it talks to the same store. */
public final class ExtendedStoreClient extends StoreClient {
    public ExtendedStoreClient(AdCallbackListener pending, Context context, BillingListener listener, ClientBuilder builder) {
        super(pending, context, listener, builder);
    }

    public ExtendedStoreClient(AdCallbackListener pending, Context context, ClientBuilder builder) {
        super(pending, context, builder);
    }
}
