package logging;

import android.util.Log;

import com.google.android.gms.internal.play_billing.z1;

/** Stand-in for the billing library's event logger: writes each entry to the log. */
public final class BillingLoggerImpl {
    public void logSetup(z1 setup) {
        log("setup, code " + setup.status.responseCode + ", latency " + setup.latencyMs);
    }

    public void log(String entry) {
        Log.i("BillingLogger", entry);
    }
}
