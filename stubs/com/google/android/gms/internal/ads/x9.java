package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's message handlers that a web view registers by path. */
public final class x9 {
    public static final x9 s = new x9();
    public static final x9 t = new x9();
}
