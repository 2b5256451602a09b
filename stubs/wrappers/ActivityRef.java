package wrappers;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Play services object wrapper: an activity sent across a binder. */
public final class ActivityRef extends Binder implements IInterface {
    /**
     * Holds only an Activity, unlike the Play services wrapper, which wraps any object.
     */
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
