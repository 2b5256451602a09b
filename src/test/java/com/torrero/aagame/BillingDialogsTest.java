/*
 * Drives MainActivity's billing and settings dialogs under Robolectric against the StoreClient
 * store. setUp resets the store's payment switch and API level, the view-model cache and
 * BillingManager's product LiveData, because these singletons live across tests. Tests open the
 * settings dialog from its image, click through to an offer, and read results from the client's
 * support flags, the product list, AdSettings and log lines. probe reruns the billing support
 * check over a replacement service to reach each failure branch.
 */
package com.torrero.aagame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.billing.ClearLevelDialogFragment;
import app.task.MultiTaskCallable;
import app.task.ProductItem;
import app.task.SupportCheckRequest;
import billing.BillingListener;
import billing.BillingManager;
import com.google.android.gms.internal.play_billing.a_2;
import com.torrero.aagame.aalib.AAView;
import events.ViewModelCache;
import settings.AdSettings;
import store.StoreClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingDialogsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // The singletons outlive a test; the store starts unpaid at its own level.
        StoreClient.Store.pays = false;
        // Level 17 gives the successful setup the startup test expects; some tests drop it to 2 to
        // make setup fail.
        StoreClient.Store.apiLevel = 17;
        ViewModelCache.getInstance().liveDataMap.clear();
        // A fresh LiveData keeps value at NOT_SET until products actually load.
        BillingManager.getInstance().second = new MutableLiveData();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest dialog, which is the one just opened when the click opens one.
     */
    private Dialog click(View view) {
        view.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog settings() {
        return click(activity.findViewById(R.id.imgFullscreen));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static StoreClient client() {
        return (StoreClient) BillingManager.getInstance().client;
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Runs the support probe again over the given service. */
    private static void probe(a_2 service) {
        // Installs the given service, sets connection state 1 and runs the support check directly
        // as MultiTaskCallable kind 0, so each failure is logged without restarting the activity.
        client().service = service;
        client().setConnectionState(1);
        new MultiTaskCallable(new SupportCheckRequest(client(), new BillingListener(BillingManager.getInstance()), 0), 0).call();
    }

    private static a_2 failingStore(Exception e) {
        // Every transaction throws e, which is rethrown as a RemoteException or cast to
        // RuntimeException, so only those two kinds may be passed.
        return new a_2(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (e instanceof RemoteException) {
                    throw (RemoteException) e;
                }
                throw (RuntimeException) e;
            }
        });
    }

    @Test
    public void startConnectsBillingAndLoadsProducts() {
        start();
        // At level 17 the client must be ready with subscriptions and level-17 support, but not
        // level 19.
        assertTrue(client().isReady());
        assertTrue(client().subscriptionsSupported);
        assertEquals(17, client().highestInAppLevel);
        assertTrue(client().supportsLevel17);
        assertFalse(client().supportsLevel19);
        List<ProductItem> products = (List<ProductItem>) ((MutableLiveData) BillingManager.getInstance().second).value;
        // Products must load in order, no_ads first, then resume_play.
        assertEquals("no_ads", products.get(0).productId);
        assertEquals("resume_play", products.get(1).productId);
    }

    @Test
    public void probeFailuresEndInTheirCodes() {
        // At level 2 the probe must fail with code 36, setup must report 3, and products must stay
        // NOT_SET.
        StoreClient.Store.apiLevel = 2;
        start();
        assertFalse(client().isReady());
        assertFalse(client().subscriptionsSupported);
        assertTrue(logged("failure 36"));
        assertTrue(logged("Billing setup failed: 3"));
        assertTrue(((MutableLiveData) BillingManager.getInstance().second).value == MutableLiveData.NOT_SET);

        // Each branch has its own codes. A null service gives 107 with -1, a dead object gives 91,
        // and a SecurityException gives 92 with 2. After the last branch the connection must fall
        // back to state 0.
        probe(null);
        assertTrue(logged("failure 107"));
        assertTrue(logged("Billing setup failed: -1"));
        probe(failingStore(new DeadObjectException()));
        assertTrue(logged("failure 91"));
        probe(failingStore(new SecurityException("no")));
        assertTrue(logged("failure 92"));
        assertTrue(logged("Billing setup failed: 2"));
        assertEquals(0, client().connectionState);
    }

    @Test
    public void clearLevelResetsSavesAndCloses() {
        start();
        AAView game = (AAView) activity.binding.gameView;
        // Starting at level 3 makes the reset visible. The -1 default below tells a stored 0 apart
        // from a missing key.
        game.levelManager.currentLevelIndex = 3;
        Dialog dialog = settings();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.clear_level));
        assertFalse(dialog.isShowing());
        assertEquals(0, game.levelManager.currentLevelIndex);
        assertEquals(0, activity.getSharedPreferences("LevelManagerPrefs", 0).getInt("currentLevelIndex", -1));
    }

    @Test
    public void settingsOpensEachOffer() {
        start();
        Dialog dialog = settings();
        // The remove-ads offer shows its price, detail and action text in a window at the bottom,
        // spanning the full width.
        Dialog offer = click(dialog.findViewById(R.id.remove_ads));
        assertTrue(offer.isShowing());
        assertEquals("Buy for 0.99", text(offer, R.id.offer_label));
        assertEquals(activity.getString(R.string.no_ads_detail), text(offer, R.id.offer_detail));
        assertEquals(activity.getString(R.string.no_ads_action), text(offer, R.id.offer_action));
        assertEquals(Gravity.BOTTOM, offer.getWindow().getAttributes().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, offer.getWindow().getAttributes().width);

        // The same settings dialog also opens the resume offer with its own price and detail.
        offer = click(dialog.findViewById(R.id.resume_game));
        assertEquals("Buy for 0.49", text(offer, R.id.offer_label));
        assertEquals(activity.getString(R.string.resume_play_detail), text(offer, R.id.offer_detail));
    }

    @Test
    public void removeAdsHiddenWhileProductsUnloaded() {
        StoreClient.Store.apiLevel = 2;
        start();
        // With setup failed and no products, the remove-ads entry is hidden.
        assertEquals(View.GONE, settings().findViewById(R.id.remove_ads).getVisibility());
    }

    @Test(expected = ClassCastException.class)
    public void settingsDialogNeedsClearLevelListener() {
        // A plain Activity does not implement the clear-level listener, so attaching must throw
        // ClassCastException.
        new ClearLevelDialogFragment().onAttach(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void offerIsUnpaidByDefault() {
        start();
        Dialog offer = click(settings().findViewById(R.id.remove_ads));
        // Without payment the offer stays open, ad-free stays off and the result code 1 is logged.
        click(offer.findViewById(R.id.offer_label));
        assertTrue(offer.isShowing());
        assertFalse(AdSettings.isAdFree());
        assertTrue(logged("Purchase not completed: 1"));

        // Once the connection state is 0, buying must report that the client is not ready.
        client().setConnectionState(0);
        click(offer.findViewById(R.id.offer_label));
        assertTrue(logged("BillingClient is not ready"));
    }

    @Test
    public void paidPurchaseGrantsAndClosesDialogs() {
        // With payment on, buying remove-ads grants ad-free and closes both the offer and the
        // settings dialog.
        StoreClient.Store.pays = true;
        start();
        Dialog dialog = settings();
        Dialog offer = click(dialog.findViewById(R.id.remove_ads));
        click(offer.findViewById(R.id.offer_label));
        assertTrue(AdSettings.isAdFree());
        assertFalse(offer.isShowing());
        assertFalse(dialog.isShowing());

        // A later dialog stays open; remove ads is gone once ad-free.
        dialog = settings();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.remove_ads).getVisibility());
        assertFalse(AdSettings.canResume());
        // The outer click opens the resume offer and the inner one buys it, granting resume and
        // closing the settings dialog.
        click(click(dialog.findViewById(R.id.resume_game)).findViewById(R.id.offer_label));
        assertTrue(AdSettings.canResume());
        assertFalse(dialog.isShowing());
    }
}
