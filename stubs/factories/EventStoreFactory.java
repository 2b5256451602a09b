package factories;

import providers.ValueProvider;
import storage.EventStore;
import uploads.LogUploader;

/** Stand-in for the transport runtime's uploader factory; its third part is the store. */
public final class EventStoreFactory implements ValueProvider {
    private final ValueProvider store;

    public EventStoreFactory(ValueProvider... parts) {
        this.store = parts[2];
    }

    @Override
    public Object get() {
        return new LogUploader((EventStore) store.get());
    }
}
