package adclient;

import com.google.android.gms.internal.ads.Oa;

/** Stand-in for the ads SDK's settings manager: keeps the init-done listener and the adapter creator. */
public final class SettingManager {
    public Runnable listener;
    public Oa adapterCreator;

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void setAdapterCreator(Oa adapterCreator) {
        this.adapterCreator = adapterCreator;
    }
}
