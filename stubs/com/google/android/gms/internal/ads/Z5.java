package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import ads.AdRequestSpec;
import ads.FullScreenEvents;
import ads.LoadFailure;
import adload.LoadCallbackBase;

/** Stand-in for the ads SDK's full-screen ad (no network, no real ads): shown as a plain dialog the user closes. */
public final class Z5 {
    /** The ad's show state; i gets the show events. */
    public static final class Content {
        public FullScreenEvents i;
    }

    public final Content b = new Content();
    public final String adUnit;
    private boolean shown;

    private Z5(String adUnit) {
        this.adUnit = adUnit;
    }

    /** Loads on the main looper; an ad unit not of the form ca-app-pub-PUBLISHER/SLOT fails. */
    public static void a(Context context, String adUnit, AdRequestSpec spec, LoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnit.matches("ca-app-pub-\\w+/\\w+")) {
                callback.onLoaded(new Z5(adUnit));
            } else {
                callback.onLoadFailed(new LoadFailure("Invalid ad unit ID: " + adUnit));
            }
        });
    }

    /** Shows the ad once, over the activity; closing it dismisses it. */
    public void b(Activity activity) {
        FullScreenEvents events = b.i;
        if (shown || activity.isFinishing() || activity.isDestroyed()) {
            events.onShowFailed(new Ap(shown ? "The ad has already been shown." : "The activity is gone."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setText("Ad (" + adUnit + "): close");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnShowListener(d -> events.onShown());
        dialog.setOnDismissListener(d -> events.onDismissed());
        dialog.show();
    }
}
