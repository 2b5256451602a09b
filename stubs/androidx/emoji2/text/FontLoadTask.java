package androidx.emoji2.text;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import java.util.concurrent.ThreadPoolExecutor;

import app.init.AppInitializer;
import app.init.LoaderCallback;

/** Stand-in for emoji2's background load task: finds the system emoji-font provider, or fails. */
public final class FontLoadTask implements Runnable {
    final AppInitializer loader;
    final LoaderCallback callback;
    final ThreadPoolExecutor executor;

    public FontLoadTask(AppInitializer loader, LoaderCallback callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Intent request = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
            for (ResolveInfo info : loader.context.getPackageManager().queryIntentContentProviders(request, 0)) {
                if ((info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    // Unlike emoji2, which hands the callback a MetadataRepo built from the font,
                    // this stub passes the ProviderInfo and loads no font.
                    callback.loaded(info.providerInfo);
                    return;
                }
            }
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (RuntimeException e) {
            callback.failed(e);
        } finally {
            executor.shutdown();
        }
    }
}
