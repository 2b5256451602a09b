package androidx.fragment.app;

import host.HostActivity;

/** Stand-in for androidx.fragment's FragmentManager. */
public final class FragmentManager {
    public final HostActivity activity;

    public FragmentManager(HostActivity activity) {
        this.activity = activity;
    }
}
