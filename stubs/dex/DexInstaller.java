package dex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/** Stand-in for androidx.multidex's MultiDex. */
public final class DexInstaller {
    public static final HashSet<File> installedApks = new HashSet<>();
    /** A VM of version 2.1 or later (ART, or a JVM) loads secondary dex files itself. */
    public static final boolean vmHasMultidex =
            System.getProperty("java.vm.version", "").matches("(2\\.[1-9]|[3-9]\\.|[1-9]\\d+\\.).*");

    /** Only records the APK: there is no dex class loader to extend here. */
    public static void install(Context context, File sourceApk, File dataDir) {
        installedApks.add(sourceApk);
    }
}
