package compat;

import android.os.Build;

/** Stand-in for androidx.core's API-level checks. */
public final class SdkVersions {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
