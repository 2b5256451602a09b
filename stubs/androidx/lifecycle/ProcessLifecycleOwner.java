package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for androidx.lifecycle's ProcessLifecycleOwner: ON_START on the first activity start and each return. */
public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final LifecycleRegistry registry = new LifecycleRegistry();
    int started;

    public void attach(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Observers of an earlier Application belong to a finished process (tests).
        registry.adapters.keySet().removeIf(o -> o instanceof Application && o != app);
        started = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    // Post-started: after the app's own onActivityStarted.
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (++started == 1) {
            registry.dispatch(Lifecycle.Event.ON_START);
        }
    }

    /**
     * Reaching zero raises nothing here; androidx raises ON_STOP once no activity stays started.
     */
    public void onActivityStopped(Activity activity) { started--; }
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    public void onActivityDestroyed(Activity activity) {}
}
