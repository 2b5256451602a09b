package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's log and bundle helpers. */
public final class t_2 {
    public static void b(Bundle bundle, String clientVersion, String sessionToken, long clientSettings) {
        bundle.putString("playBillingLibraryVersion", clientVersion);
        bundle.putString("sessionToken", sessionToken);
        bundle.putLong("clientSettings", clientSettings);
    }

    public static void g(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }
}
