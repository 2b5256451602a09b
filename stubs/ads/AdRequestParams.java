package ads;

import android.content.Context;

/** Stand-in for the ads SDK's request parameters: the context and the SDK version info. */
public final class AdRequestParams {
    /** The SDK version the request carries. */
    public static final class VersionInfo {
        public String sdkVersion;
    }

    public Context context;
    public VersionInfo versionInfo = new VersionInfo();
}
