package adsapi;

/** Stand-in for the ads SDK's init-complete listener; status is AdsInitializer.getStatus(). */
public interface InitListener {
    void onInitComplete(String status);
}
