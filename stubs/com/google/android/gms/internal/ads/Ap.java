package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's show error; c is its message. */
public final class Ap {
    public final String c;

    public Ap(String message) {
        this.c = message;
    }
}
