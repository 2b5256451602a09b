package store;

import android.content.Context;

/** Stand-in for the billing library's client builder: the two listeners the app hands it. */
public final class ClientBuilder {
    public Object purchasesListener;
    public Object pendingCallback;

    public ClientBuilder(Context context) {
    }

    /** The extended client is the library's override-testing one; this stand-in has one store only. */
    public boolean useExtendedClient() {
        return false;
    }
}
