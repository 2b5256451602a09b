package com.google.android.gms.internal.ads;

import adclient.AdsInitializer;

/** Stand-in for the ads SDK's init-done listener: tells the initializer its init has finished. */
public final class Ym implements Runnable {
    private final AdsInitializer initializer;

    public Ym(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.onInitDone();
    }
}
