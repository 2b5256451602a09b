/*
 * Exercises the app's ad wiring under Robolectric through MainApplication and MainActivity. It
 * covers one-time SDK start with queued listeners, the background-start flag, ad-free mode and the
 * app-open ad's four-hour limit. It also covers the ad shown when no chances remain, the ad web
 * view future, the MultiTaskCallable kinds and measurement callbacks recorded as codes. The
 * AdsInitializer singleton keeps its flags across tests in one JVM, so startApp resets them before
 * calling onCreate again. The main looper is idled by hand so posted work, dialogs and callbacks
 * settle before each check.
 */
package com.torrero.aagame;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;

import adclient.AdRequestData;
import adclient.AdsInitializer;
import ads.AdRequestParams;
import adutil.AdExecutors;
import app.lifecycle.*;
import app.task.MultiTaskCallable;
import app.ui.AdHolder;
import clicks.ClickGuard;
import com.google.android.gms.internal.ads.*;
import com.torrero.aagame.aalib.AAView;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import settings.AdSettings;
import signals.ViewSignalsProvider;
import webview.ReplyProxyHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The test application is the app's MainApplication, so onCreate here runs the real startup
     * path.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final AdsInitializer ads = AdsInitializer.getInstance();

    /** The SDK outlives a test in this JVM: start it afresh. */
    private void startApp() {
        // A singleton left initialized is not started again (initRunsOnceAndTellsQueuedListeners
        // checks this), so all four fields go back to a never-started state.
        ads.initialized = false;
        ads.initializing = false;
        ads.listeners.clear();
        ads.measurement = null;
        app.onCreate();
    }

    private static void idle() {
        // Runs every task already due on the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String text) {
        // Returns a count rather than a boolean, so tests can compare before and after a call
        // instead of relying on an empty log.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    private static void closeAd() {
        // The first child of the dialog's content view is treated as the ad's close control;
        // idling afterwards lets the dismiss callbacks run.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
    }

    @Test
    public void initRunsOnceAndTellsQueuedListeners() {
        // The application was already created once before the test body, so the version line
        // appears exactly once.
        assertEquals(1, logged("Google Mobile Ads SDK Version: 23.3.0"));
        ads.initialized = false;
        // While initializing is set, onCreate only queues its listener: one listener waits and no
        // measurement is made.
        ads.initializing = true;
        ads.measurement = null;
        app.onCreate();
        assertEquals(1, ads.listeners.size());
        assertNull(ads.measurement);
        long told = logged("initialization complete: READY");
        // With initializing cleared, the next onCreate finishes the start and tells the queued
        // listener and its own. READY is therefore logged twice more and the queue empties.
        ads.initializing = false;
        app.onCreate();
        assertTrue(ads.initialized && ads.listeners.isEmpty());
        assertEquals(told + 2, logged("initialization complete: READY"));
        TaskDispatcher measurement = ads.measurement;
        // A third onCreate on a started SDK must keep the same measurement and log no further
        // completion.
        app.onCreate();
        assertSame(measurement, ads.measurement);
        assertEquals(told + 2, logged("initialization complete"));
    }

    @Test
    public void flagsMoveInitToBackgroundThread() throws Exception {
        // commit writes synchronously, so the flag is stored before startApp reads it.
        app.getSharedPreferences("ads_flags", 0).edit().putBoolean("init_on_background", true).commit();
        startApp();
        // Waiting on an empty task queued after the start work lets that work finish before the
        // checks.
        AdExecutors.background.submit(() -> { }).get();
        assertTrue(ads.initialized);
        assertEquals(1, logged("Initializing on bg thread"));
    }

    @Test
    public void adFreeStartsNoAds() {
        AdSettings.getPrefs().putBoolean(true, AdSettings.AD_FREE_KEY);
        // Cleared first so a manager left by another test cannot mask that ad-free startup creates
        // none.
        app.appOpenAdManager = null;
        startApp();
        assertFalse(ads.initialized);
        assertNull(ads.measurement);
        assertNull(app.appOpenAdManager);
    }

    @Test
    public void appOpenAdShowsOnlyWithinFourHours() {
        // The startup content provider is set up so its initializers run as in a real launch.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdHolder holder = app.appOpenAdManager;
        Z5 first = holder.ad;
        assertNotNull(first);
        // 14400000 ms is 4 × 3,600,000, so the ad is now exactly four hours old. The next resume
        // shows nothing and loads a replacement.
        holder.loadTimeMs -= 14400000L;
        screen.pause().stop().restart().resume();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(first, holder.ad);
        // The second resume finds the fresh ad and shows it; after closing, showing is cleared and
        // another ad is already held.
        screen.pause().stop().restart().resume();
        idle();
        assertTrue(holder.showing && ShadowDialog.getLatestDialog().isShowing());
        closeAd();
        assertFalse(holder.showing);
        assertNotNull(holder.ad);
    }

    @Test
    public void noChancesShowsAdThatEarnsTenPoints() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AdSettings.getPrefs().putInt(0, AdSettings.CHANCES_KEY);
        // Zero chances, a passed click guard and firstLaunch false force the ad path; closing the
        // ad must award 10 points.
        ClickGuard.lastClickTime = 0;
        // a later start: the first one is free
        activity.firstLaunch = false;
        activity.binding.rightButton.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeAd();
        assertEquals(10, AdSettings.getPoints());
        assertEquals(View.INVISIBLE, activity.binding.leftButton.getVisibility());
    }

    @Test
    public void noChancesAdFreeJustRestarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AdSettings.getPrefs().putInt(0, AdSettings.CHANCES_KEY);
        // Zero chances plus ad-free: no dialog appears, the game restarts directly and no points
        // are added.
        AdSettings.getPrefs().putBoolean(true, AdSettings.AD_FREE_KEY);
        ClickGuard.lastClickTime = 0;
        activity.firstLaunch = false;
        activity.binding.rightButton.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(((AAView) activity.binding.gameView).running);
        assertEquals(0, AdSettings.getPoints());
    }

    @Test
    public void adWebViewCompletesOnceLoaded() throws Exception {
        Object[] holders = {new nl(), new vl()};
        for (int kind = 0; kind < 2; kind++) {
            // Kinds 0 and 1 each take their own holder type; both futures must already be complete
            // with the web view that loaded the given HTML.
            q6 future = (q6) new ll(holders[kind], new AdRequestData(), new kt(), null, "https://ad.test/", "<p>ad</p>", kind).k(null);
            assertSame(future.view, future.getNow(null));
            assertEquals("<p>ad</p>", future.view.html);
            assertEquals(2, future.view.handlers.size());
            assertNotNull(future.view.L().slots);
        }
    }

    @Test
    public void multiTaskKindsReturnWhatTheyBuild() throws Exception {
        AdRequestParams params = new AdRequestParams();
        params.context = app;
        params.versionInfo.sdkVersion = "23.3.0";
        // Kind 1 builds a client copying the context and SDK version from the params. Kind 2 reads
        // the whole file behind a Uri, kind 3 asks the signals provider, and kind 4 wraps the
        // proxy in a ReplyProxyHolder.
        P4 client = ((Q4) new MultiTaskCallable(params, 1).call()).a;
        assertSame(app, client.context);
        assertEquals("23.3.0", client.version);
        File file = File.createTempFile("ads", null);
        Files.write(file.toPath(), "creative".getBytes());
        assertArrayEquals("creative".getBytes(), (byte[]) new MultiTaskCallable(Uri.fromFile(file), 2).call());
        ViewSignalsProvider signals = () -> "visible";
        assertEquals("visible", new MultiTaskCallable(signals, 3).call());
        JsReplyProxyBoundaryInterface proxy = new JsReplyProxyBoundaryInterface() { };
        assertSame(proxy, ((ReplyProxyHolder) new MultiTaskCallable(proxy, 4).call()).boundaryInterface);
    }

    @Test
    public void measurementGetsEachCallbackAsItsCode() throws Exception {
        startApp();
        // The handle is expected to wrap a local MeasurementService, so calls sent through it can
        // be read back directly.
        MeasurementService service = (MeasurementService) ((BinderProxy) ads.measurement.handle).remote;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup alone should yield three callbacks; the count is polled because they may arrive
        // asynchronously.
        awaitCalls(service, 3);
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved);
        // Saving state adds a fourth call, and the bundle is expected to hold that count.
        assertEquals(4, saved.getInt("measurement:calls"));
        screen.pause().stop().destroy();
        awaitCalls(service, 7);
        List<Integer> codes = new ArrayList<>();
        long last = 0;
        for (MeasurementService.Call call : service.calls) {
            codes.add(call.code);
            assertTrue(call.activity == screen.get() && call.timestamp >= last);
            last = call.timestamp;
        }
        // Codes 27, 25 and 30 come from setup, 31 from the save, and 29, 26 and 28 from pause,
        // stop and destroy. Each call must carry the activity and a timestamp no earlier than the
        // last.
        assertEquals(List.of(27, 25, 30, 31, 29, 26, 28), codes);
        // With the handle cleared, dispatching must throw a NullPointerException and record no
        // eighth call.
        ads.measurement.handle = null;
        LifecycleEventTask task = new LifecycleEventTask(new ActivityLifecycleDispatcher(ads.measurement), screen.get(), 0);
        assertThrows(NullPointerException.class, task::dispatch);
        assertEquals(7, service.calls.size());
    }

    private static void awaitCalls(MeasurementService service, int count) throws InterruptedException {
        // Polls for up to 200 × 10 ms, about two seconds, and returns quietly on timeout; the next
        // assertion then reports any shortfall.
        for (int i = 0; i < 200 && service.calls.size() < count; i++) Thread.sleep(10);
    }
}
