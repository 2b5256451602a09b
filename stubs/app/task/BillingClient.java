package app.task;

import android.app.Activity;

import purchase.FlowParams;

/** Stand-in for the billing library's client API. */
public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract BillingResult launchBillingFlow(Activity activity, FlowParams params);
}
