package dialogs;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.Ap;
import com.google.android.gms.internal.ads.Z5;
import com.torrero.aagame.MainActivity;

import adload.LoadCallbackBase;
import ads.AdRequestSpec;
import ads.FullScreenEvents;
import ads.LoadFailure;
import callbacks.AdFlowListener;
import requests.RequestBuilder;
import settings.AdSettings;

/**
 * The full-screen ad flow of one activity: the ad is loaded at start and shown when the player has
 * no chances left. Watching it to the close earns 10 points (resetButtons) and restarts the game
 * (hideButtons); with no ad to show (ad-free, not loaded, failed) the game just restarts; shown
 * calls updateButtons.
 */
public final class DialogManager {
    private static DialogManager instance;

    public final Activity activity;
    public Z5 ad;
    public boolean loading;

    private DialogManager(Activity activity) {
        this.activity = activity;
    }

    public static DialogManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new DialogManager(activity);
        }
        return instance;
    }

    public void show(MainActivity activity, boolean preloadOnly, AdFlowListener listener) {
        if (preloadOnly) {
            load();
        } else if (AdSettings.isAdFree() || ad == null) {
            load();
            listener.hideButtons();
        } else {
            Z5 shown = ad;
            ad = null;
            shown.b.i = new FullScreenEvents() {
                @Override
                public void onShown() {
                    listener.updateButtons();
                }

                @Override
                public void onDismissed() {
                    listener.resetButtons();
                    listener.hideButtons();
                    load();
                }

                @Override
                public void onShowFailed(Ap error) {
                    Log.d("PackageManagerCompat", "Full-screen ad failed to show: " + error.c);
                    listener.hideButtons();
                    load();
                }
            };
            shown.b(activity);
        }
    }

    /** Loads one ad unless ad-free, loading or one is ready. */
    private void load() {
        if (AdSettings.isAdFree() || loading || ad != null) {
            return;
        }
        loading = true;
        Z5.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequestSpec(new RequestBuilder(25)), new LoadCallbackBase() {
            @Override
            public void onLoaded(Object loaded) {
                loading = false;
                ad = (Z5) loaded;
            }

            @Override
            public void onLoadFailed(LoadFailure failure) {
                loading = false;
                Log.d("PackageManagerCompat", "Full-screen ad failed to load: " + failure.message);
            }
        });
    }
}
