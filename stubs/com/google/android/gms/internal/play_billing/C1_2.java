package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's connection-details log message. */
public final class C1_2 {
    public boolean retried;
    public int retryCount;
    public long latencyMs;

    public static B1_2 t() {
        return new B1_2();
    }

    public static void r(C1_2 message, long latencyMs) {
        message.latencyMs = latencyMs;
    }
}
