package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

/** Stand-in for the billing library's proxy to the store's billing service. */
public final class a_2 extends BaseProxy implements c_2 {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    public a_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** The support probe with extra parameters (sent after level, package and type). */
    public int G2(int level, String packageName, String type, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(level);
        data.writeString(packageName);
        data.writeString(type);
        data.writeBundle(extras);
        Parcel reply = transact(data, 1);
        int code = reply.readInt();
        reply.recycle();
        return code;
    }
}
