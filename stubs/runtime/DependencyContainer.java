package runtime;

import appcontext.ApplicationContextModule;
import providers.ValueProvider;
import schema.ContextValueFactory;

/** Stand-in for the transport runtime's generated component: holds the graph's providers. */
public final class DependencyContainer {
    public ValueProvider executorProvider;
    public ApplicationContextModule contextModule;
    public ValueProvider registryProvider;
    public ContextValueFactory schemaFactory;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
}
