package app.task;

import android.os.SystemClock;

import billing.BillingListener;

/** Stand-in for the billing library's connection task state: client, retry count and listener. */
public final class SupportCheckRequest {
    public final BillingClientImpl billingClient;
    public final BillingListener listener;
    public final int retryCount;
    public final long startTime = SystemClock.elapsedRealtime();

    public SupportCheckRequest(BillingClientImpl billingClient, BillingListener listener, int retryCount) {
        this.billingClient = billingClient;
        this.listener = listener;
        this.retryCount = retryCount;
    }

    public void notifySetupFinished(BillingResult result) {
        listener.onBillingSetupFinished(result);
    }

    public void notifyFailure(BillingResult result, int reason, String debugMessage, boolean wasConnecting) {
        billingClient.logFailure(reason, retryCount, result);
        if (debugMessage != null) {
            billingClient.logger.log((wasConnecting ? "connect: " : "reconnect: ") + debugMessage);
        }
    }

    /** Milliseconds since this connection attempt began. */
    public Long measureLatency(boolean wasConnecting) {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
