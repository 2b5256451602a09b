package store;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.internal.play_billing.a_2;

import java.util.ArrayList;
import java.util.List;

import app.task.BillingClientImpl;
import app.task.MultiTaskCallable;
import app.task.SupportCheckRequest;
import billing.BillingListener;
import callbacks.AdCallbackListener;

/** Stand-in for the billing library's client as the app builds it, with the store it binds. */
public class StoreClient extends BillingClientImpl {
    public StoreClient(AdCallbackListener pending, Context context, BillingListener listener, ClientBuilder builder) {
        super(context, listener);
    }

    public StoreClient(AdCallbackListener pending, Context context, ClientBuilder builder) {
        super(context, null);
    }

    /** Binds the store, then (as on service connected) runs the support probe, which tells the listener. */
    public void startConnection(BillingListener listener) {
        setConnectionState(1);
        service = new a_2(new Store());
        new Handler(Looper.getMainLooper()).post(
                () -> new MultiTaskCallable(new SupportCheckRequest(this, listener, 0), 0).call());
    }

    /** Stand-in for the app store's billing service, in process. It takes no payment unless a test sets pays. */
    public static final class Store extends Binder {
        private static final String[] IDS = {"no_ads", "resume_play"};
        private static final String[] LABELS = {"Buy for 0.99", "Buy for 0.49"};
        /** Set only by tests: the store then takes payment. */
        public static boolean pays;
        /** Highest billing API level the store supports. */
        public static int apiLevel = 17;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(a_2.DESCRIPTOR);
            reply.writeNoException();
            if (code == 1) {
                // isBillingSupported(level, package, type): 3 is billing unavailable.
                reply.writeInt(data.readInt() <= apiLevel ? 0 : 3);
                return true;
            }
            if (code == 3) {
                // A purchase of a known product with its own offer token: 0 paid, 1 not paid, 4 unknown.
                String id = data.readString();
                boolean known = List.of(IDS).contains(id) && ("offer-" + id).equals(data.readString());
                reply.writeInt(!known ? 4 : pays ? 0 : 1);
                return true;
            }
            // Product details: id, tag, offer label and offer token of each asked product it has.
            List<String> asked = data.createStringArrayList();
            List<Integer> found = new ArrayList<>();
            for (int i = 0; i < IDS.length; i++) {
                if (asked.contains(IDS[i])) {
                    found.add(i);
                }
            }
            reply.writeInt(found.size());
            for (int i : found) {
                reply.writeString(IDS[i]);
                reply.writeString("");
                reply.writeString(LABELS[i]);
                reply.writeString("offer-" + IDS[i]);
            }
            return true;
        }
    }
}
