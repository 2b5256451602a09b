package uploads;

import scheduling.WorkScheduler;
import storage.EventStore;

/** Stand-in for the transport runtime's work initializer: the store and the scheduler it reschedules with. */
public final class EventContext {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public EventContext(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
