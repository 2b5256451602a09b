package runtime;

import contexts.ContextBuilder;
import priorities.Priorities;

/** Stand-in for the transport runtime's backend context: backend, priority and extras. */
public final class BackendContext {
    public final String backendName;
    public final Priorities priority;
    public final byte[] extras;

    public BackendContext(String backendName, Priorities priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
