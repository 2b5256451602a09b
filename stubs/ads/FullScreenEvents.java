package ads;

import com.google.android.gms.internal.ads.Ap;

/** Stand-in for the ads SDK's full-screen content callback. */
public abstract class FullScreenEvents {
    public abstract void onShown();

    public abstract void onDismissed();

    public abstract void onShowFailed(Ap error);
}
