package adclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.A7;

/** Stand-in for the ads SDK's client flags: values stored in SharedPreferences "ads_flags", else defaults. */
public final class ClientFlags {
    /** The loaded flag values. */
    public static final class Store {
        private SharedPreferences prefs;

        public void load(Context context) {
            prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        }

        public Object read(A7.Flag flag) {
            return prefs == null ? flag.defaultValue : prefs.getBoolean(flag.key, flag.defaultValue);
        }
    }

    public static final ClientFlags shared = new ClientFlags();

    public final Store flags = new Store();
}
