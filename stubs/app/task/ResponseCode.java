package app.task;

/** Stand-in for the billing library's fixed results. */
public final class ResponseCode {
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult serviceDisconnected = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult serviceUnavailable = new BillingResult(2, "Service unavailable on device.");
    public static final BillingResult billingUnavailable = new BillingResult(3, "Billing service unavailable on device.");
}
