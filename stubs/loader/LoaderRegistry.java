package loader;

import android.net.Uri;

import java.util.HashMap;

/** Stand-in for the ads SDK's loader registry: what has been loaded, by URI. */
public final class LoaderRegistry {
    public final HashMap<Uri, byte[]> loaded = new HashMap<>();
}
