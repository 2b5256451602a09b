package openhelper;

import com.google.android.gms.internal.ads.L3;

/** Stand-in for the SQLite open-helper factory: builds a configuration from a builder. */
public interface ComponentFactory {
    ConfigBuilder createDatabaseConfig(L3 builder);
}
