package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdsInitializer;

/** Stand-in for the ads SDK's init task on the secondary executor. */
public final class Qm extends ym {
    public Qm(AdsInitializer initializer, int kind, Context context) {
        super(initializer, kind, context);
    }
}
