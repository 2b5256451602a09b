package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's async function: turns an input into a future. */
public interface uy {
    futures.AsyncResult k(Object input) throws if_;
}
