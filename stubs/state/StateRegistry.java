package state;

import android.os.Bundle;

import java.util.LinkedHashMap;

import compat.StateProvider;

/** Stand-in for androidx.savedstate's SavedStateRegistry. */
public final class StateRegistry {
    static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    /** Restored state not yet taken back by its owner. */
    public Bundle restored;

    /**
     * A key that is already registered just replaces its provider here, unlike
     * androidx.savedstate, which throws IllegalArgumentException.
     */
    public void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    public void restore(Bundle savedState) {
        restored = savedState == null ? null : savedState.getBundle(KEY);
    }

    public void consume(String key) {
        if (restored != null) {
            restored.remove(key);
        }
    }

    public void save(Bundle outState) {
        Bundle all = new Bundle();
        providers.forEach((key, provider) -> all.putBundle(key, provider.saveState()));
        outState.putBundle(KEY, all);
    }
}
