package com.google.android.gms.internal.ads;

import android.content.Context;

import dbhelper.Callback;

/** Stand-in for the SQLite open-helper configuration builder (no-backup flag, context, name, callback). */
public final class L3 {
    public boolean i;
    public Context j;
    public String k;
    public Object l;

    public L3(Context context, String name, Callback callback, boolean noBackupDirectory) {
        this.i = noBackupDirectory;
        this.j = context;
        this.k = name;
        this.l = callback;
    }
}
