package app.init;

import android.content.Context;

import compat.SdkVersions;

/** Stand-in for emoji2's MetadataRepoLoaderCallback and PackageManagerCompat.isInstantApp. */
public class LoaderCallback {
    public volatile Object loaded;
    public volatile Throwable failure;

    public void loaded(Object metadata) {
        loaded = metadata;
    }

    public void failed(Throwable error) {
        failure = error;
    }

    public static boolean isInstantApp(Context context) {
        return SdkVersions.supportsInstantApps() && context.getPackageManager().isInstantApp();
    }
}
