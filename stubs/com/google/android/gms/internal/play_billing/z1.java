package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's setup log message. */
public final class z1 {
    public j1_2 status = new j1_2();
    public long latencyMs;

    public static t0_2 r() {
        return new t0_2(new z1());
    }

    public static void p(z1 message, j1_2 status) {
        message.status = status;
    }

    public static void q(z1 message, long latencyMs) {
        message.latencyMs = latencyMs;
    }
}
