package schema;

import android.content.Context;

import app.init.AppInitializerHolder;
import appcontext.ApplicationContextModule;
import com.google.android.gms.internal.ads.L3;
import dbhelper.Callback;
import providers.ValueProvider;

/**
 * Stand-in for the transport runtime's context-read factories: kind 0 gives the package name,
 * any other kind the event store's database config.
 */
public final class ContextValueFactory implements ValueProvider {
    private final ApplicationContextModule module;
    private final int kind;

    public ContextValueFactory(ApplicationContextModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context context = (Context) module.get();
        if (kind == 0) {
            return context.getPackageName();
        }
        return AppInitializerHolder.getInstance(context).createDatabaseConfig(new L3(context, "transport_events.db", new Callback(), false));
    }
}
