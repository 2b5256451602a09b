/*
 * Receives the outcome of an AdHolder load. Success stores the ad and the current time; failure
 * only logs. Both paths clear the holder's loading flag, so a later load call can start again.
 */
package app.ui;

import android.util.Log;

import adload.LoadCallbackBase;
import ads.LoadFailure;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.Z5;

import java.util.Date;

public final class AdLoadCallback extends LoadCallbackBase {
    public final AdHolder holder;

    public AdLoadCallback(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        this.holder.loading = false;
        Log.d("PackageManagerCompat", "onAdFailedToLoad: " + ((String) loadFailure.message));
    }

    @Override
    public final void onLoaded(Object obj) {
        Z5 ad = (Z5) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdHolder adHolder = this.holder;
        adHolder.ad = ad;
        adHolder.loading = false;
        // This timestamp feeds the age check in AdHolder.load.
        adHolder.loadTimeMs = new Date().getTime();
        Log.d("PackageManagerCompat", "onAdLoaded.");
    }
}
