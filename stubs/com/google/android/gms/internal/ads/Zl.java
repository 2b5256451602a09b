package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's web view factory: builds the stand-in web view from a request. */
public class Zl {
    public kf a(adclient.AdRequestData request, kt config, mt listener) {
        return new kf(request, config, listener);
    }
}
