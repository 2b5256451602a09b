/*
 * Builds an asynchronous result for one of two holder types, chosen by the integer kind given to
 * the constructor. The constructor only stores the target holder, request, config, listener and
 * two strings. k ignores its input, asks the holder's factory for an object, wraps that object in
 * the q6 it returns, and installs handlers on it. Only then does it pass j1 the two strings.
 */
package com.google.android.gms.internal.ads;

public final class ll implements uy {
    public final int a;
    public final Object g;
    public final adclient.AdRequestData b;
    public final kt c;
    public final mt d;
    public final String e;
    public final String f;


    public ll(Object target, adclient.AdRequestData adRequest, kt config, mt listener, String htmlBaseUrl, String htmlData, int kind) {
        a = kind;
        g = target;
        b = adRequest;
        c = config;
        d = listener;
        e = htmlBaseUrl;
        f = htmlData;
    }

    @Override
    public final futures.AsyncResult k(Object input) throws if_ {
        // Kind 0 casts the target to nl and every other value casts it to vl, so a target of the
        // wrong type fails here with ClassCastException.
        switch (this.a) {
            case 0: {
                nl nativeHolder = (nl) this.g;
                Zl factory = nativeHolder.j;
                kt conf = this.c;
                mt listener1 = this.d;
                kf webView = factory.a(this.b, conf, listener1);
                q6 future = new q6(webView);
                Ml empty = nativeHolder.l.a;
                webView.L().k(empty, empty, empty, empty, empty, false, null, new adcore.AdClickHelper(nativeHolder.a, null), null, null, nativeHolder.o, nativeHolder.n, nativeHolder.m, null, empty, null, null, null, null);
                webView.W0("/getNativeAdViewSignals", x9.s);
                webView.W0("/getNativeClickMeta", x9.t);
                // The hook that holds the future is installed before j1 gets the strings, and the
                // future is returned at once without waiting on it.
                webView.L().o = new ml(future);
                webView.j1(this.e, this.f);
                return future;
            }
            default: {
                vl holder = (vl) this.g;
                Zl factory = holder.c;
                kt conf = this.c;
                mt listener1 = this.d;
                kf webView = factory.a(this.b, conf, listener1);
                q6 future = new q6(webView);
                // A non-null holder.a.b selects the holder's own a setup plus p0 with the triple
                // (5, 0, 0). Otherwise the same wide k setup as kind 0 runs with this holder's
                // fields, followed by vl.b.
                if (holder.a.b != null) {
                    holder.a(webView);
                    webView.p0(new common.IntTriple(5, 0, 0));
                } else {
                    Ml empty = holder.d.a;
                    webView.L().k(empty, empty, empty, empty, empty, false, null, new adcore.AdClickHelper(holder.e, null), null, null, holder.h, holder.g, holder.f, null, empty, null, null, null, null);
                    vl.b(webView);
                }
                webView.L().o = new rl(holder, webView, future, 1);
                webView.j1(this.e, this.f);
                return future;
            }
        }
    }
}
