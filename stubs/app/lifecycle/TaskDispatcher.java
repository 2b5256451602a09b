package app.lifecycle;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;

import adutil.AdExecutors;

/** Stand-in for app measurement's client: registers the lifecycle dispatcher and runs its tasks on one worker. */
public final class TaskDispatcher {
    public ServiceHandle handle = new BinderProxy(new MeasurementService());
    private final ExecutorService worker = AdExecutors.worker("measurement");

    public TaskDispatcher(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
    }

    public void execute(BinderTask task) {
        worker.execute(task);
    }
}
