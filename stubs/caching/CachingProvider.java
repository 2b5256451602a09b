package caching;

import providers.ValueProvider;

/** Stand-in for the dependency injector's caching provider: makes its value once and shares it. */
public final class CachingProvider implements ValueProvider {
    private final ValueProvider source;
    private Object value;

    private CachingProvider(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider wrap(ValueProvider source) {
        return new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        // A null value is fetched again on each call; Dagger caches it.
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
