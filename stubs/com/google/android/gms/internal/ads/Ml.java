package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's empty handler value that fills a web view's handler slots. */
public final class Ml {
    /** Holds the empty handler a holder hands out. */
    public static final class Set {
        public final Ml a = new Ml();
    }
}
