/*
 * Keeps its connection state under a lock and calls the store over its binder directly. The
 * library's product-details query is asynchronous, but queryProductDetails here is synchronous.
 * The library's launchBillingFlow opens the store's purchase screen, but this one shows no screen.
 * Its reply code alone triggers onPurchasesUpdated, and on success it passes the product id, not
 * the purchase records the library delivers.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.h1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.BillingListener;
import logging.BillingLoggerImpl;
import purchase.FlowParams;

/**
 * Stand-in for the billing library's client: connection state 0 disconnected, 1 connecting,
 * 2 connected, 3 closed; talks to the store over its binder (code 2 product details, 3 purchase).
 */
public class BillingClientImpl extends BillingClient {
    public final Object lock = new Object();
    public int connectionState;
    public c_2 service;
    public final Context context;
    public final BillingListener purchasesListener;
    public final String clientVersion = "7.1.1";
    public String sessionToken;
    public long clientSettings;
    public final BillingLoggerImpl logger = new BillingLoggerImpl();
    public boolean subscriptionsSupported;
    public int highestInAppLevel;
    public boolean supportsLevel21, supportsLevel20, supportsLevel19, supportsLevel17, supportsLevel16,
            supportsLevel15, supportsLevel14, supportsLevel9, supportsLevel6;

    public BillingClientImpl(Context context, BillingListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** Connected on a probe answered 0, else disconnected. */
    public static void applyResponse(BillingClientImpl client, int responseCode) {
        client.setConnectionState(responseCode == 0 ? 2 : 0);
    }

    public void setConnectionState(int state) {
        synchronized (lock) {
            connectionState = state;
        }
    }

    @Override
    public boolean isReady() {
        synchronized (lock) {
            return connectionState == 2 && service != null;
        }
    }

    public void logFailure(int reason, int retryCount, BillingResult result) {
        logger.log("failure " + reason + ", retry " + retryCount + ", code " + result.responseCode);
    }

    public void logEvent(h1_2 event) {
        logger.log("event " + event.type + ", retry " + event.details.retryCount + ", latency " + event.details.latencyMs);
    }

    /** Asks the store for the details of the given product ids. */
    public List<ProductItem> queryProductDetails(List<String> ids) throws RemoteException {
        a_2 store = (a_2) service;
        Parcel data = store.obtainData();
        data.writeStringList(ids);
        Parcel reply = store.transact(data, 2);
        List<ProductItem> products = new ArrayList<>();
        for (int n = reply.readInt(); n > 0; n--) {
            products.add(new ProductItem(reply.readString(), reply.readString(),
                    new ProductDetailsOffer(reply.readString(), reply.readString())));
        }
        reply.recycle();
        return products;
    }

    /** Hands the first product's offer to the store; its answer goes to the purchases listener. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!isReady()) {
            return ResponseCode.serviceDisconnected;
        }
        ProductDetailsParams product = (ProductDetailsParams) params.productParamsList.get(0);
        String id = product.productDetails.productId;
        int code;
        try {
            a_2 store = (a_2) service;
            Parcel data = store.obtainData();
            data.writeString(id);
            data.writeString(product.offerToken);
            Parcel reply = store.transact(data, 3);
            code = reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            setConnectionState(0);
            return ResponseCode.serviceDisconnected;
        }
        purchasesListener.onPurchasesUpdated(new BillingResult(code, code == 0 ? "" : "Not paid"),
                code == 0 ? Collections.singletonList(id) : null);
        return ResponseCode.ok;
    }
}
