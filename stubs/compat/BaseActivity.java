package compat;

import android.os.Bundle;

import java.util.ArrayList;

import host.HostActivity;
import state.StateController;

/** Stand-in for androidx's ComponentActivity/AppCompatActivity: saved-state registry, context listeners. */
public class BaseActivity extends HostActivity {
    public final StateController l = new StateController();
    final ArrayList<ContextListener> contextListeners = new ArrayList<>();

    public final void i(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        l.k.restore(savedInstanceState);
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        l.k.save(outState);
    }
}
