package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdsInitializer;

/** Stand-in for the ads SDK's off-thread init task: runs AdsInitializer.startInit. */
public class ym implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public ym(AdsInitializer initializer, int kind, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.startInit(context);
    }
}
