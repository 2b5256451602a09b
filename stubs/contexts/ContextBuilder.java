package contexts;

import priorities.Priorities;
import runtime.BackendContext;

/** Stand-in for the transport runtime's backend-context builder. */
public final class ContextBuilder {
    private String backendName;
    public Priorities priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    /**
     * No fields are checked here, unlike the transport runtime's builder, which throws
     * IllegalStateException when the backend name or priority is missing.
     */
    public BackendContext build() {
        return new BackendContext(backendName, priority, extras);
    }
}
