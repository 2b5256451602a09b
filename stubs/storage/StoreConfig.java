package storage;

/** Stand-in for the event store's config: events are kept for seven days. */
public final class StoreConfig {
    public final long retentionMs = 7L * 24 * 60 * 60 * 1000;
}
