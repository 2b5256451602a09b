package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's future of a web view; completed with the view once it has loaded. */
public final class q6 extends futures.AsyncResult {
    public final kf view;

    public q6(kf view) {
        this.view = view;
    }
}
