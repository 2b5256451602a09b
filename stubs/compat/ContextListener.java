/*
 * This listener only consumes the "androidx:appcompat" saved state. AppCompatActivity's listener
 * also installs the delegate's view factory and passes that state to the delegate's onCreate.
 */
package compat;

import android.content.Context;

/** Stand-in for AppCompatActivity's context-available listener. */
public final class ContextListener {
    public final BaseActivity activity;

    public ContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        activity.savedStateRegistryController.savedStateRegistry.consume("androidx:appcompat");
    }
}
