package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's native-ad holder: the factory, handlers and parts its web view gets. */
public class nl {
    public Object a;
    public Zl j = new Zl();
    public Ml.Set l = new Ml.Set();
    public Object m;
    public Object n;
    public Object o;
}
