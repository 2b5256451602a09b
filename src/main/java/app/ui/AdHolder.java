/*
 * Keeps one ad together with its load time. A load through Z5.a starts only when ad-free mode is
 * off, no load is in flight, and the cached ad is missing or at least 14,400,000 ms old.
 * AdLoadCallback later clears the loading flag and stores the result.
 */
package app.ui;

import android.content.Context;

import ads.AdRequestSpec;
import kotlin.jvm.internal.Intrinsics;
import settings.AdSettings;
import requests.RequestBuilder;

import com.google.android.gms.internal.ads.Z5;

import java.util.Date;

public final class AdHolder {
    public Z5 ad;
    public boolean loading;
    public boolean showing;
    public long loadTimeMs;

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (AdSettings.isAdFree()) {
            return;
        }
        // a loaded ad is reused for up to four hours
        if (!this.loading && (this.ad == null || new Date().getTime() - this.loadTimeMs >= 14400000L)) {
            // Set before the request, so a second call made while this one is pending returns
            // without starting another load.
            this.loading = true;
            RequestBuilder builder = new RequestBuilder(25);
            AdRequestSpec adRequest = new AdRequestSpec(builder);
            Z5.a(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new AdLoadCallback(this));
        }
    }
}
