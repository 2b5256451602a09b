package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's connection-event log message. */
public final class h1_2 {
    public int type;
    public C1_2 details = new C1_2();

    public static t0_2 u() {
        return new t0_2(new h1_2());
    }

    public static void t(h1_2 message, int type) {
        message.type = type;
    }

    public static void s(h1_2 message, C1_2 details) {
        message.details = details;
    }
}
