package app.lifecycle;

import android.os.RemoteException;
import android.util.Log;

/** Stand-in for app measurement's binder task: stamped when made, dispatched on the dispatcher's worker. */
public abstract class BinderTask implements Runnable {
    public final long timestamp = System.currentTimeMillis();
    private final boolean logFailure;

    public BinderTask(TaskDispatcher dispatcher, boolean logFailure) {
        this.logFailure = logFailure;
    }

    public abstract void dispatch() throws RemoteException;

    @Override
    public void run() {
        try {
            dispatch();
        } catch (RemoteException | RuntimeException e) {
            if (logFailure) {
                Log.w("Measurement", "Task failed", e);
            }
        }
    }
}
