package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.base.Preconditions;

import wrappers.ActivityRef;

/** Stand-in for app measurement's activity-created (code 27) and save-state (code 31) tasks. */
public final class ActivityStateTask extends BinderTask {
    private final ActivityLifecycleDispatcher dispatcher;
    private final Activity activity;
    private final Bundle bundle;
    private final BundleResultHolder holder;

    public ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Bundle bundle, Activity activity) {
        this(dispatcher, activity, bundle, null);
    }

    public ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Activity activity, BundleResultHolder holder) {
        this(dispatcher, activity, null, holder);
    }

    private ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Activity activity, Bundle bundle, BundleResultHolder holder) {
        super(dispatcher.host, true);
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.bundle = bundle;
        this.holder = holder;
    }

    @Override
    public void dispatch() throws RemoteException {
        ServiceHandle handle = dispatcher.host.handle;
        Preconditions.checkNotNull(handle);
        BinderProxy proxy = (BinderProxy) handle;
        Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeInterface(parcel, new ActivityRef(activity));
        if (holder == null) {
            parcel.writeBundle(bundle);
        } else {
            ParcelWriter.writeInterface(parcel, holder);
        }
        parcel.writeLong(timestamp);
        proxy.transact(parcel, holder == null ? 27 : 31);
    }
}
