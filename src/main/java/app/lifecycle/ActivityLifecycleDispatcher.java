/*
 * Forwards each activity lifecycle callback to a TaskDispatcher by handing a new task object to
 * its execute method. Start, resume, pause, stop and destroy become LifecycleEventTask with modes
 * 0 to 4, while create and save-instance-state use ActivityStateTask. Saving state is the only
 * callback that waits for a result: it waits for a Bundle, up to a fixed timeout, and merges it
 * into the activity's saved state.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleDispatcher
        implements Application.ActivityLifecycleCallbacks {
    /**
     * LifecycleEventTask also reaches through this field to read the service handle from
     * host.handle.
     */
    public final TaskDispatcher host;

    public ActivityLifecycleDispatcher(TaskDispatcher dispatcher) {
        this.host = dispatcher;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityStateTask task = new ActivityStateTask(this, bundle, activity);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LifecycleEventTask task = new LifecycleEventTask(this, activity, 4);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        LifecycleEventTask task = new LifecycleEventTask(this, activity, 2);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        LifecycleEventTask task = new LifecycleEventTask(this, activity, 1);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The holder receives the Bundle produced by the task, so this callback can wait for it
        // after execute returns.
        BundleResultHolder holder = new BundleResultHolder();
        ActivityStateTask task = new ActivityStateTask(this, activity, holder);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
        long timeout = 50;
        // The wait is bounded by the 50 timeout; when no Bundle arrives in time, result is null
        // and the saved state is left as it was.
        Bundle result = holder.awaitBundle(timeout);
        if (result != null) {
            // putAll merges rather than replaces, so keys the activity already wrote are kept
            // unless the result uses the same keys.
            bundle.putAll(result);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LifecycleEventTask task = new LifecycleEventTask(this, activity, 0);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        LifecycleEventTask task = new LifecycleEventTask(this, activity, 3);
        TaskDispatcher dispatcher = this.host;
        dispatcher.execute(task);
    }

}
