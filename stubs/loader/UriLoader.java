package loader;

import android.net.Uri;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the ads SDK's URI loader (no network): reads file URIs, once each. */
public final class UriLoader {
    public static final LoaderRegistry registry = new LoaderRegistry();

    /** The URI's bytes, or null when it is not a readable file. */
    public static synchronized byte[] load(Uri uri) {
        byte[] data = registry.loaded.get(uri);
        if (data == null && "file".equals(uri.getScheme())) {
            try {
                data = Files.readAllBytes(Paths.get(uri.getPath()));
                registry.loaded.put(uri, data);
            } catch (IOException e) {
                return null;
            }
        }
        return data;
    }
}
