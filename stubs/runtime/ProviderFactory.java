package runtime;

import java.util.Arrays;

import framework.DatabaseConfig;
import providers.ValueProvider;
import storage.EventStore;
import storage.StoreConfig;

/** Stand-in for the transport runtime's generated factories, told apart by how many parts they take. */
public final class ProviderFactory implements ValueProvider {
    private final ValueProvider[] parts;

    public ProviderFactory(ValueProvider... parts) {
        this.parts = parts;
    }

    @Override
    public Object get() {
        switch (parts.length) {
            // The event store, from its database config and store config.
            case 2:
                return new EventStore((DatabaseConfig) parts[0].get(), (StoreConfig) parts[1].get());
            // The default scheduler: with no backend to send to, it is the work scheduler.
            case 5:
                return parts[2].get();
            // The runtime: default scheduler, uploader and work initializer.
            default:
                return Arrays.asList(parts[0].get(), parts[1].get(), parts[2].get());
        }
    }
}
