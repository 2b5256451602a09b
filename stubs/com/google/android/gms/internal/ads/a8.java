package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's init-thread flags: a = background executor, b = secondary executor. */
public final class a8 {
    public static final A7.Flag a = new A7.Flag("init_on_background", false);
    public static final A7.Flag b = new A7.Flag("init_on_secondary", false);
}
