package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's native-ad load listener: completes the future with its view. */
public final class ml implements kf.Listener {
    private final q6 future;

    public ml(q6 future) {
        this.future = future;
    }

    @Override
    public void a(kf view) {
        future.complete(future.view);
    }
}
