package clock;

import providers.ValueProvider;
import scheduling.WorkScheduler;
import storage.EventStore;
import uploads.EventContext;

/** Stand-in for the transport runtime's wall clock, and the factory of its work initializer. */
public class ClockFactory implements ValueProvider {
    private ValueProvider store;
    private ValueProvider scheduler;

    /** A wall clock. */
    public ClockFactory(int kind) {}

    /** The work initializer's factory: the store and the work scheduler. */
    public ClockFactory(ValueProvider executor, ValueProvider store, ValueProvider scheduler, ValueProvider guard, int kind) {
        // Unlike the transport runtime, executor and guard go unused.
        this.store = store;
        this.scheduler = scheduler;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public Object get() {
        return new EventContext((EventStore) store.get(), (WorkScheduler) scheduler.get());
    }
}
