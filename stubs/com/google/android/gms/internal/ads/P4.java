package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's client built from a context and SDK version. */
public final class P4 {
    public final Context context;
    public final String version;
    public final boolean flag;

    public P4(Context context, String version, boolean flag) {
        this.context = context;
        this.version = version;
        this.flag = flag;
    }

    /** The SDK prepares the client's shared state here; the stand-in has none. */
    public static void t(Context context, boolean flag) {
    }
}
