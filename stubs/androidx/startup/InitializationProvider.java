package androidx.startup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.ProcessLifecycleOwner;
import app.init.AppInitializerHolder;
import app.init.LoaderCallback;

/** Stand-in for androidx.startup's InitializationProvider (lifecycle, emoji). */
public final class InitializationProvider extends ContentProvider {
    public final LoaderCallback emoji = new LoaderCallback();

    @Override
    public boolean onCreate() {
        ProcessLifecycleOwner.instance.attach(getContext());
        AppInitializerHolder.getInstance(getContext()).load(emoji);
        return true;
    }

    // It serves no data.
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
    /**
     * Unlike androidx.startup, which throws IllegalStateException from every data method, these
     * stub methods return null or 0.
     */
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String where, String[] args) { return 0; }
    public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
}
