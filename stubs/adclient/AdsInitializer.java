package adclient;

import android.content.Context;

import java.util.ArrayList;

import adsapi.InitListener;
import adsapi.RequestConfig;
import app.lifecycle.TaskDispatcher;

/** Stand-in for the ads SDK's initializer (no network): init ends locally, tells the listeners and starts measurement. */
public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object stateLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public SettingManager settingManager;
    public final RequestConfig requestConfig = new RequestConfig();
    public TaskDispatcher measurement;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public String getStatus() {
        synchronized (stateLock) {
            return initialized ? "READY" : initializing ? "INITIALIZING" : "NOT_STARTED";
        }
    }

    public void ensureManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Starts measurement, then the setting manager's listener ends init. */
    public void startInit(Context context) {
        measurement = new TaskDispatcher(context);
        settingManager.listener.run();
    }

    /** Marks init done and tells each queued listener once. */
    public void onInitDone() {
        ArrayList<InitListener> done;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : done) {
            listener.onInitComplete(getStatus());
        }
    }
}
