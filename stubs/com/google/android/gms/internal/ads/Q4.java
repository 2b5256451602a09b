package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's wrapper around a P4 client. */
public final class Q4 {
    public final P4 a;

    public Q4(P4 a) {
        this.a = a;
    }
}
