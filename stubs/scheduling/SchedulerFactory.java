package scheduling;

import appcontext.ApplicationContextModule;
import providers.ValueProvider;
import storage.StoreConfig;

/** Stand-in for the transport runtime's scheduling-config module: provides the store config. */
public final class SchedulerFactory implements ValueProvider {
    public SchedulerFactory() {}

    /** The config needs nothing from the context. */
    public SchedulerFactory(ApplicationContextModule module) {}

    @Override
    public Object get() {
        return new StoreConfig();
    }
}
