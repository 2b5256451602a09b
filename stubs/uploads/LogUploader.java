package uploads;

import storage.EventStore;

/** Stand-in for the transport runtime's uploader (no network): holds the event store. */
public final class LogUploader {
    public final EventStore eventStore;

    public LogUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
