package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad web view holder: the factory, handlers and parts its view gets. */
public class vl {
    /** The holder's own view setup; b is its handler, or null for the shared setup. */
    public static final class Setup {
        public x9 b;
    }

    public Setup a = new Setup();
    public Zl c = new Zl();
    public Ml.Set d = new Ml.Set();
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /** Prepares the view with the holder's own handler on both paths. */
    public void a(kf view) {
        view.W0("/getNativeAdViewSignals", a.b);
        view.W0("/getNativeClickMeta", a.b);
    }

    /** The shared setup: registers the two shared handlers. */
    public static void b(kf view) {
        view.W0("/getNativeAdViewSignals", x9.s);
        view.W0("/getNativeClickMeta", x9.t);
    }
}
