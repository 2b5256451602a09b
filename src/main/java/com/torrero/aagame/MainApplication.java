/*
 * Runs process-wide setup. attachBaseContext installs extra dex files when the VM lacks multidex
 * support. Unless the user is ad-free, onCreate registers activity callbacks, logs the ad SDK
 * version, starts ad SDK initialization at most once and observes the process lifecycle. It then
 * creates the app-open ad holder. onActivityStarted records the current activity, and
 * onMoveToForeground, reached through the lifecycle adapter, shows a cached ad less than four
 * hours old or loads a new one.
 */
package com.torrero.aagame;

import callbacks.AdCallbackListener;

import app.ui.FullScreenCallback;
import app.ui.AdHolder;

import settings.AdSettings;

import dex.DexInstaller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adsapi.RequestConfig;
import adsapi.SdkVersion;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Qm;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.ym;

import kotlin.jvm.internal.Intrinsics;

import adclient.AdsInitializer;
import adclient.ClientFlags;
import adclient.SettingManager;

import adutil.AdExecutors;
import adutil.AdLog;

import views.InitCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

/**
 * Serves both as the activity lifecycle callback and as the process lifecycle observer.
 */
public final class MainApplication extends Application implements android.app.Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds the most recently started activity. While an ad is showing, it is left unchanged.
     */
    public Activity currentActivity;
    /**
     * A static reference, set in onCreate to this application.
     */
    public static Application instance;
    public AdHolder appOpenAdManager;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // With native multidex support, nothing is installed.
        if (DexInstaller.vmHasMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // getApplicationInfo can throw on a test context. That failure is logged, then
                // treated like a null result, which returns without installing.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // The APK path and the data directory are passed to the installer.
                DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                // Any other install failure is logged and rethrown as RuntimeException with the
                // cause's message, which stops startup.
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }


    /**
     * The callbacks below only check their arguments for null, except onActivityStarted.
     */
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Callbacks are registered only in the non-ad-free path, and Application.onCreate sets the
        // holder before any activity starts. So in normal startup this throw is not hit.
        AdHolder appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        } else {
            if (!appOpenAdManager.showing) {
                this.currentActivity = activity;
            }

        }
    }

    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void onCreate() {
        super.onCreate();
        this.instance = this;
        // Ad-free users skip all of the following. No callbacks are registered, no SDK
        // initialization runs, no observer is added, and appOpenAdManager stays null.
        if (!AdSettings.isAdFree()) {
            this.registerActivityLifecycleCallbacks(this);
            StringBuilder builder = new StringBuilder("Google Mobile Ads SDK Version: ");
            AdsInitializer.getInstance();
            // A three-part version string becomes three ints; for example, "23.3.0" gives 23, 3
            // and 0. A wrong part count or a non-numeric part falls back to 0.0.0.
            String[] parts = TextUtils.split("23.3.0", "\\.");
            SdkVersion version;
            if (parts.length != 3) {
                version = new SdkVersion(0, 0, 0);
            } else {
                try {
                    version = new SdkVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                } catch (NumberFormatException e) {
                    version = new SdkVersion(0, 0, 0);
                }
            }
            Log.d("PackageManagerCompat", builder.append(version).toString());
            InitCompleteListener onInitializationCompleteListener = new InitCompleteListener();
            AdsInitializer instance = AdsInitializer.getInstance();

            Object stateLock = instance.stateLock;
            // There are three outcomes. While initialization is running, the listener is queued
            // and setup is skipped. When nothing has started yet, the instance is marked as
            // initializing, the listener is queued, and the break out of startInit runs the setup
            // below. When initialization is already done, getStatus is called and setup is
            // skipped.
            initDone: {
                startInit: {
                    synchronized (stateLock) {
                        if (instance.initializing) {
                            ((ArrayList) instance.listeners).add(onInitializationCompleteListener);
                        } else {
                            if (!instance.initialized) {
                                instance.initializing = true;
                                ((ArrayList) instance.listeners).add(onInitializationCompleteListener);
                                break startInit;
                            }
                            instance.getStatus();
                        }
                        break initDone;
                    }
                }

                // Setup runs under settingLock. A RemoteException from the setting manager is only
                // logged, and setup continues.
                Object settingLock = instance.settingLock;
                synchronized (settingLock) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }

                        instance.ensureManager((Context) this);
                        ((SettingManager) instance.settingManager).setListener(new Ym(instance, 1));

                        ((SettingManager) instance.settingManager).setAdapterCreator(new Oa());
                        ((RequestConfig) instance.requestConfig).getClass();
                        ((RequestConfig) instance.requestConfig).getClass();

                    } catch (RemoteException e) {
                        AdLog.warn("MobileAdsSettingManager initialization failed", (Throwable) e);
                    }

                    A7.a((Context) this);
                    // Two flag pairs choose where startInit runs: on the background executor, on
                    // the secondary executor, or directly on this calling thread.
                    if ((Boolean) a8.a.r() && (Boolean) ClientFlags.shared.flags.read(A7.ha)) {
                        AdLog.debug("Initializing on bg thread");
                        AdExecutors.background.execute(new ym(instance, 16, this));
                    } else if ((Boolean) a8.b.r() && (Boolean) ClientFlags.shared.flags.read(A7.ha)) {
                        AdExecutors.secondary.execute(new Qm(instance, 15, this));
                    } else {
                        AdLog.debug("Initializing on calling thread");
                        instance.startInit((Context) this);
                    }
                }
            }

            // Adding the observer makes the process's ON_START event reach onMoveToForeground
            // through the generated adapter.
            ProcessLifecycleOwner.instance.registry.addObserver(this);

            // The holder is created last, after SDK initialization has been started or queued.
            this.appOpenAdManager = new AdHolder();
        }
    }

    @OnLifecycleEvent(
        Lifecycle.Event.ON_START
    )
    public final void onMoveToForeground() {
        Activity activity = this.currentActivity;
        // Nothing happens until an activity has been recorded in onActivityStarted.
        if (this.currentActivity != null) {
            AdHolder appOpenAdManager = this.appOpenAdManager;

            AdCallbackListener callback = new AdCallbackListener(7);


                if (appOpenAdManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                } else if (appOpenAdManager.showing) {
                    Log.d("PackageManagerCompat", "The app open ad is already showing.");
                } else if (appOpenAdManager.ad != null && (new Date()).getTime() - appOpenAdManager.loadTimeMs < 14400000L) {
                    Log.d("PackageManagerCompat", "Will show ad.");
                    Z5 appOpenAd = appOpenAdManager.ad;
                    Intrinsics.checkNotNull(appOpenAd);
                    // The full-screen callback is attached and the showing flag set before b
                    // displays the ad.
                    appOpenAd.b.i = (FullScreenCallback)(new FullScreenCallback(appOpenAdManager, callback, activity));
                    appOpenAdManager.showing = true;
                    appOpenAd = appOpenAdManager.ad;
                    Intrinsics.checkNotNull(appOpenAd);
                    // Ad-free status is checked again right before display.
                    if (!AdSettings.isAdFree()) {
                       appOpenAd.b(activity);
                    }

                } else {
                    Log.d("PackageManagerCompat", "The app open ad is not ready yet.");
                    // Loading does not show anything now. A later return to the foreground can use
                    // the loaded ad.
                    appOpenAdManager.load(activity);
                }
            }
        }


}
