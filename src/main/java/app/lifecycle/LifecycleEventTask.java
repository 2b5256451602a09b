/*
 * Sends one activity lifecycle event to a remote service over Binder. Each task stores the
 * activity, the dispatcher that created it and a mode. When dispatch runs, it writes a reference
 * to the activity and the inherited timestamp into a parcel and sends it with a transaction code
 * chosen by the mode. The service handle is read from the dispatcher's host at dispatch time, not
 * at construction, and must be set by then.
 */
package app.lifecycle;

import com.google.common.base.Preconditions;

import wrappers.ActivityRef;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

public final class LifecycleEventTask extends BinderTask {
    public final int mode;

    public LifecycleEventTask(ActivityLifecycleDispatcher dispatcher, Activity activity, int mode) {
        // The fields are assigned only after super returns, so BinderTask's constructor cannot see
        // mode, dispatcher or activity.
        super(dispatcher.host, true);
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    public final Activity activity;
    public final ActivityLifecycleDispatcher dispatcher;

    // mode: 0 started, 1 resumed, 2 paused, 3 stopped, anything else destroyed
    @Override
    public final void dispatch() throws RemoteException {
        switch (mode) {
            case 0: {
                ActivityLifecycleDispatcher dispatcher = this.dispatcher;
                // Read when the task runs, so a handle connected after the event was queued is
                // still used; a null handle makes checkNotNull throw and nothing is sent.
                ServiceHandle handle = dispatcher.host.handle;
                Preconditions.checkNotNull(handle);
                Activity activity = this.activity;
                // The activity is wrapped in an ActivityRef so ParcelWriter can write it as an
                // interface entry.
                ActivityRef ref = new ActivityRef(activity);
                BinderProxy handle2 = (BinderProxy) handle;
                Parcel parcel = handle2.obtainParcel();
                ParcelWriter.writeInterface(parcel, ref);
                // The timestamp comes from BinderTask and follows the activity reference, so the
                // receiver reads the two in that order.
                parcel.writeLong(this.timestamp);
                // The five branches differ only in this transaction code; the parcel layout is the
                // same in each.
                handle2.transact(parcel, 25);
                return;
            }
            case 1: {
                ActivityLifecycleDispatcher dispatcher = this.dispatcher;
                ServiceHandle handle = dispatcher.host.handle;
                Preconditions.checkNotNull(handle);
                Activity activity = this.activity;
                ActivityRef ref = new ActivityRef(activity);
                BinderProxy handle2 = (BinderProxy) handle;
                Parcel parcel = handle2.obtainParcel();
                ParcelWriter.writeInterface(parcel, ref);
                parcel.writeLong(this.timestamp);
                // Same parcel as the started branch, sent with the resumed code.
                handle2.transact(parcel, 30);
                return;
            }
            case 2: {
                ActivityLifecycleDispatcher dispatcher = this.dispatcher;
                ServiceHandle handle = dispatcher.host.handle;
                Preconditions.checkNotNull(handle);
                Activity activity = this.activity;
                ActivityRef ref = new ActivityRef(activity);
                BinderProxy handle2 = (BinderProxy) handle;
                Parcel parcel = handle2.obtainParcel();
                ParcelWriter.writeInterface(parcel, ref);
                parcel.writeLong(this.timestamp);
                // Same parcel, sent with the paused code.
                handle2.transact(parcel, 29);
                return;
            }
            case 3: {
                ActivityLifecycleDispatcher dispatcher = this.dispatcher;
                ServiceHandle handle = dispatcher.host.handle;
                Preconditions.checkNotNull(handle);
                Activity activity = this.activity;
                ActivityRef ref = new ActivityRef(activity);
                BinderProxy handle2 = (BinderProxy) handle;
                Parcel parcel = handle2.obtainParcel();
                ParcelWriter.writeInterface(parcel, ref);
                parcel.writeLong(this.timestamp);
                // Same parcel, sent with the stopped code.
                handle2.transact(parcel, 26);
                return;
            }
            // Mode 4, which onActivityDestroyed passes, lands here, and so does any other value
            // outside 0 to 3.
            default: {
                ActivityLifecycleDispatcher dispatcher = this.dispatcher;
                ServiceHandle handle = dispatcher.host.handle;
                Preconditions.checkNotNull(handle);
                Activity activity = this.activity;
                ActivityRef ref = new ActivityRef(activity);
                BinderProxy handle2 = (BinderProxy) handle;
                Parcel parcel = handle2.obtainParcel();
                ParcelWriter.writeInterface(parcel, ref);
                parcel.writeLong(this.timestamp);
                handle2.transact(parcel, 28);
                return;
            }
        }
    }
}
