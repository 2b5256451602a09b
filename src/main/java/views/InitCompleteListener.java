package views;

import android.util.Log;

import adsapi.InitListener;

/**
 * The app's ads-init callback: logs that the ads SDK is ready.
 */
public final class InitCompleteListener implements InitListener {
    @Override
    public void onInitComplete(String status) {
        // Same tag as the ad logs, but this text is not counted as a foreground.
        Log.d("PackageManagerCompat", "Mobile Ads initialization complete: " + status);
    }
}
