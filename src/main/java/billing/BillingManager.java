package billing;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's billing state: the billing client and, in second, the live data of the product
 * details the dialogs show. Also used as a two-value holder (first, second) for flow parameters.
 */
public final class BillingManager {
    private static BillingManager instance;

    public Object client;
    public Object first;
    public Object second;

    /** kind and flag only name the holder's use at the call site. */
    public BillingManager(int kind, boolean flag) {
    }

    /**
     * Created once, lazily. Synchronized so callers on two threads get the same holder and the
     * same second.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(0, true);
            // Only the shared instance gets live data in second; holders built directly start with
            // it null.
            instance.second = new MutableLiveData();
        }
        return instance;
    }
}
