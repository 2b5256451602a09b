package app.lifecycle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for app measurement's bundle receiver: the service hands it the bundle to save. */
public final class BundleResultHolder extends Binder implements IInterface {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void deliver(Bundle bundle) {
        this.bundle = bundle;
        received.countDown();
    }

    /** The delivered bundle, or null if none came within ms milliseconds. */
    public Bundle awaitBundle(long ms) {
        try {
            received.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
