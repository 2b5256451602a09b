package scheduling;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import app.ui.CursorMapper;
import clock.ClockFactory;
import metrics.LogMetrics;
import storage.CursorFunction;
import storage.EventStore;

/** Stand-in for the event store's metrics reader: dropped-event rows since the last upload. */
public final class MetricsRowReader implements CursorFunction {
    private final EventStore store;
    private final Map<String, Map<Integer, Long>> counts;
    private final ClockFactory clock;

    public MetricsRowReader(EventStore store, Map<String, Map<Integer, Long>> counts, ClockFactory clock, int kind) {
        this.store = store;
        this.counts = counts;
        this.clock = clock;
    }

    /** Reads (log_source, reason, events_dropped_count) rows. */
    @Override
    public Object readFromCursor(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            counts.computeIfAbsent(cursor.getString(0), k -> new HashMap<>()).put(cursor.getInt(1), cursor.getLong(2));
        }
        Long start = (Long) EventStore.readCursor(store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", new String[0]), new CursorMapper(1));
        return new LogMetrics(start, clock.getTime(), counts);
    }
}
