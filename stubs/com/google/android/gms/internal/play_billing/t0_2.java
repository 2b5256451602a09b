package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's log-message builder: j is the message being built. */
public class t0_2 {
    public final Object j;

    public t0_2(Object message) {
        j = message;
    }

    /** Makes the message writable; these messages always are. */
    public void c() {
    }

    public Object a() {
        return j;
    }
}
