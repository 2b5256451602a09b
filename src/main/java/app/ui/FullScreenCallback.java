/*
 * Follows a full-screen ad shown from an AdHolder. A dismissal and a failed show both clear the
 * holder's ad and showing flag, then immediately request a replacement, using the activity as
 * context. A successful show only logs.
 */
package app.ui;

import callbacks.AdCallbackListener;

import android.app.Activity;
import android.util.Log;

import ads.FullScreenEvents;

import com.google.android.gms.internal.ads.Ap;

public final class FullScreenCallback extends FullScreenEvents {
    public final AdHolder holder;
    public final AdCallbackListener listener;
    public final Activity activity;

    public FullScreenCallback(AdHolder holder, AdCallbackListener listener, Activity activity) {
        this.holder = holder;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        AdHolder adHolder = this.holder;
        adHolder.ad = null;
        adHolder.showing = false;
        Log.d("PackageManagerCompat", "onAdDismissedFullScreenContent.");
        // getClass() throws NullPointerException when the listener is null, so it acts as a null
        // check before the reload.
        this.listener.getClass();
        // Because ad was just cleared, load requests a new ad unless one is already loading or
        // ad-free mode is on.
        adHolder.load(this.activity);
    }

    @Override
    public final void onShowFailed(Ap ap) {
        AdHolder adHolder = this.holder;
        adHolder.ad = null;
        adHolder.showing = false;
        Log.d("PackageManagerCompat", "onAdFailedToShowFullScreenContent: " + ((String) ap.c));
        this.listener.getClass();
        adHolder.load(this.activity);
    }

    @Override
    public final void onShown() {
        Log.d("PackageManagerCompat", "onAdShowedFullScreenContent.");
    }
}
