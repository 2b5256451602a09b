package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's connection-details builder. */
public final class B1_2 extends t0_2 {
    public B1_2() {
        super(new C1_2());
    }

    public void d(boolean retried) {
        ((C1_2) j).retried = retried;
    }

    public void e(int retryCount) {
        ((C1_2) j).retryCount = retryCount;
    }
}
