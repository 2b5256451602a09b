package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.ClientFlags;

/** Stand-in for the ads SDK's flag table; a(context) loads the stored flag values. */
public final class A7 {
    /** A boolean flag: its stored key and default. */
    public static final class Flag {
        public final String key;
        public final boolean defaultValue;

        public Flag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Object r() {
            return ClientFlags.shared.flags.read(this);
        }
    }

    /** Lets init leave the calling thread when a8.a or a8.b is on. */
    public static final Flag ha = new Flag("init_off_calling_thread", true);

    public static void a(Context context) {
        ClientFlags.shared.flags.load(context);
    }
}
