package metrics;

import java.util.Map;

/** Stand-in for the transport runtime's client metrics: dropped-event counts by source and reason over a window. */
public final class LogMetrics {
    public final long windowStartMs;
    public final long windowEndMs;
    public final Map<String, Map<Integer, Long>> dropped;

    public LogMetrics(long windowStartMs, long windowEndMs, Map<String, Map<Integer, Long>> dropped) {
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
        this.dropped = dropped;
    }
}
