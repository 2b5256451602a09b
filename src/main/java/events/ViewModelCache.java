package events;

import java.util.HashMap;

/** The app's live data by name (e.g. "CLOSE_DIALOG"), shared by the dialogs and billing. */
public final class ViewModelCache {
    private static final ViewModelCache instance = new ViewModelCache();

    /**
     * Raw map; CLOSE_DIALOG is removed after each delivery, as BillingListener does.
     */
    public final HashMap liveDataMap = new HashMap();

    public static ViewModelCache getInstance() {
        return instance;
    }
}
