package adutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's executors: each a single daemon worker thread. */
public final class AdExecutors {
    public static final ExecutorService background = worker("ads-background");
    public static final ExecutorService secondary = worker("ads-secondary");

    public static ExecutorService worker(String name) {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
