package app.lifecycle;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wrappers.ActivityRef;

/** Stand-in for the app measurement service, in process: records each activity call it receives. */
public final class MeasurementService extends Binder {
    /** One received call: its code, activity, timestamp and (code 27) the saved state. */
    public static final class Call {
        public final int code;
        public final Activity activity;
        public final long timestamp;
        public final Bundle state;

        Call(int code, Activity activity, long timestamp, Bundle state) {
            this.code = code;
            this.activity = activity;
            this.timestamp = timestamp;
            this.state = state;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();

    /** Code 31 hands the holder a bundle with the number of calls seen for that activity. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(BinderProxy.DESCRIPTOR);
        Activity activity = ((ActivityRef) data.readStrongBinder()).activity;
        Bundle state = code == 27 ? data.readBundle(getClass().getClassLoader()) : null;
        BundleResultHolder holder = code == 31 ? (BundleResultHolder) data.readStrongBinder() : null;
        calls.add(new Call(code, activity, data.readLong(), state));
        if (holder != null) {
            int seen = 0;
            for (Call call : calls) {
                seen += call.activity == activity ? 1 : 0;
            }
            Bundle saved = new Bundle();
            saved.putInt("measurement:calls", seen);
            holder.deliver(saved);
        }
        reply.writeNoException();
        return true;
    }
}
