package storage;

import guard.GuardedTask;

/** Stand-in for the event store's cleanup: deletes the events older than the cutoff, returns how many. */
public final class CleanupOperation implements GuardedTask {
    private final EventStore store;
    private final long cutoff;

    public CleanupOperation(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object run() {
        return store.getDatabase().delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
