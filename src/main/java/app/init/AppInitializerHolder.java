/*
 * Keeps one lazily created AppInitializer per process, built from the application context when the
 * given context has one. Creation and reads are synchronized on the holder, so concurrent callers
 * all receive the same instance.
 */
package app.init;

import android.content.Context;

public final class AppInitializerHolder {
    public AppInitializer instance;

    public static final AppInitializerHolder INSTANCE = new AppInitializerHolder();

    public static AppInitializer getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                INSTANCE.instance = new AppInitializer(context, false);
            }
            return INSTANCE.instance;
        }
    }
}
