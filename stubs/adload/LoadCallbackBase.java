package adload;

import ads.LoadFailure;

/** Stand-in for the ads SDK's ad load callback. */
public abstract class LoadCallbackBase {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure failure);
}
