package androidx.fragment.app;

import host.HostActivity;

/** Stand-in for androidx.fragment's FragmentHostCallback. */
public final class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(HostActivity activity) {
        this.fragmentManager = new FragmentManager(activity);
    }
}
