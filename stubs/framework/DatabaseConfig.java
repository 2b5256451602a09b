package framework;

import android.content.Context;

import dbhelper.Callback;
import openhelper.ConfigBuilder;

/** Stand-in for the SQLite open-helper configuration. */
public final class DatabaseConfig implements ConfigBuilder {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean noBackupDirectory;

    public DatabaseConfig(Context context, String name, Callback callback, boolean noBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
    }
}
