package androidx.lifecycle;

import java.util.LinkedHashMap;

import observers.ViewModelCache;

/** Stand-in for androidx.lifecycle's LifecycleRegistry: generated adapters found by name. */
public final class LifecycleRegistry {
    final LinkedHashMap<LifecycleObserver, Object> adapters = new LinkedHashMap<>();

    public void addObserver(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        try {
            // Unlike androidx.lifecycle, which falls back to reflection when no generated adapter
            // exists, this stub throws IllegalArgumentException.
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            adapters.put(observer, adapter.getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Each event gets a fresh log of the methods called. */
    void dispatch(Lifecycle.Event event) {
        try {
            for (Object adapter : adapters.values().toArray()) {
                adapter.getClass().getMethod("callMethods", Lifecycle.Event.class, boolean.class, ViewModelCache.class)
                        .invoke(adapter, event, false, new ViewModelCache());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
