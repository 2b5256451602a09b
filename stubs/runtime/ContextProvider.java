package runtime;

import java.util.concurrent.Executors;

import providers.ValueProvider;

/** Stand-in for the transport runtime's executor module: provides a single-thread executor. */
public final class ContextProvider implements ValueProvider {
    public static final ContextProvider INSTANCE = new ContextProvider();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
