package dialogs;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.Ap;
import com.google.android.gms.internal.ads.Z5;
import com.torrero.aagame.MainActivity;

import ads.FullScreenEvents;
import app.ui.AdHolder;
import callbacks.AdFlowListener;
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
    /** Loads and keeps the ad, as it does for the app-open ad. */
    public final AdHolder holder = new AdHolder();

    private DialogManager(Activity activity) {
        this.activity = activity;
    }

    public static DialogManager getInstance(Activity activity) {
        // One instance per activity: a new activity replaces it, and the old one's loaded ad goes
        // with it.
        if (instance == null || instance.activity != activity) {
            instance = new DialogManager(activity);
        }
        return instance;
    }

    public void show(MainActivity activity, boolean preloadOnly, AdFlowListener listener) {
        if (preloadOnly) {
            load();
        } else if (AdSettings.isAdFree() || holder.ad == null) {
            load();
            listener.hideButtons();
        } else {
            Z5 shown = holder.ad;
            // Cleared before showing so an ad is never shown twice; the next show needs a fresh
            // load.
            holder.ad = null;
            // Set before b(activity) so the callbacks are in place when showing begins.
            shown.b.i = new FullScreenEvents() {
                @Override
                public void onShown() {
                    listener.updateButtons();
                }

                @Override
                public void onDismissed() {
                    // Points are granted first, then the game restarts and the next ad loads.
                    listener.resetButtons();
                    listener.hideButtons();
                    load();
                }

                @Override
                public void onShowFailed(Ap error) {
                    // A failed show still restarts the game, but earns no points.
                    Log.d("PackageManagerCompat", "Full-screen ad failed to show: " + error.c);
                    listener.hideButtons();
                    load();
                }
            };
            shown.b(activity);
        }
    }

    private void load() {
        holder.load(this.activity);
    }
}
