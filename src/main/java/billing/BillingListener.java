package billing;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.task.BillingClientImpl;
import app.task.BillingResult;

import events.ViewModelCache;

import settings.AdSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Billing's listener: once set up it loads the offered products into BillingManager.second; a
 * purchase grants what its product id names and closes the open dialog.
 */
public final class BillingListener {
    public final BillingManager manager;

    public BillingListener(BillingManager manager) {
        this.manager = manager;
    }

    public void onBillingSetupFinished(BillingResult result) {
        // Any code but 0 is a failure here and leaves second unchanged.
        if (result.responseCode != 0) {
            Log.w("Billing", "Billing setup failed: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        try {
            // Only these two ids are offered; onPurchasesUpdated grants by the same names.
            List products = ((BillingClientImpl) manager.client).queryProductDetails(Arrays.asList("no_ads", "resume_play"));
            ((MutableLiveData) manager.second).postValue(products);
        } catch (RemoteException e) {
            Log.e("Billing", "Product details failed", e);
        }
    }

    public void onPurchasesUpdated(BillingResult result, List<String> productIds) {
        if (result.responseCode != 0) {
            Log.i("Billing", "Purchase not completed: " + result.responseCode + " " + result.debugMessage);
            return;
        }
        // An unknown id grants nothing, but the dialog below is still closed.
        for (String id : productIds) {
            if ("no_ads".equals(id)) {
                AdSettings.getPrefs().putBoolean(true, AdSettings.AD_FREE_KEY);
            } else if ("resume_play".equals(id)) {
                AdSettings.getPrefs().putBoolean(true, AdSettings.CAN_RESUME_KEY);
            }
        }
        HashMap map = ViewModelCache.getInstance().liveDataMap;
        // Created if no dialog has registered the entry yet, so the post always has a target.
        if (!map.containsKey("CLOSE_DIALOG")) {
            map.put("CLOSE_DIALOG", new MutableLiveData());
        }
        ((MutableLiveData) map.get("CLOSE_DIALOG")).postValue("CLOSE_DIALOG");
        // One-shot: once delivered the event is dropped, so a dialog opened later is not closed by it.
        new Handler(Looper.getMainLooper()).post(() -> map.remove("CLOSE_DIALOG"));
    }
}
