/*
 * Like androidx, onCreate restores saved state and tells the context listeners before the host's
 * onCreate runs. Unlike androidx, which calls a listener at once when the context is already
 * available, a listener added after onCreate is never called here.
 */
package compat;

import android.os.Bundle;

import java.util.ArrayList;

import host.HostActivity;
import state.StateController;

/** Stand-in for androidx's ComponentActivity/AppCompatActivity: saved-state registry, context listeners. */
public class BaseActivity extends HostActivity {
    public final StateController savedStateRegistryController = new StateController();
    final ArrayList<ContextListener> contextListeners = new ArrayList<>();

    public final void addOnContextAvailableListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.savedStateRegistry.restore(savedInstanceState);
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistryController.savedStateRegistry.save(outState);
    }
}
