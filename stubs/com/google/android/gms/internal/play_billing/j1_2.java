package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's response-status log message. */
public final class j1_2 {
    public int responseCode;

    public static t0_2 u() {
        return new t0_2(new j1_2());
    }

    public static void t(j1_2 message, int responseCode) {
        message.responseCode = responseCode;
    }
}
