package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's load listener of a holder's web view: completes the future with it. */
public final class rl implements kf.Listener {
    private final kf view;
    private final q6 future;

    public rl(vl holder, kf view, q6 future, int kind) {
        this.view = view;
        this.future = future;
    }

    @Override
    public void a(kf loaded) {
        future.complete(view);
    }
}
