package androidx.fragment.app;

import host.HostActivity;

/** Stand-in for androidx.fragment's FragmentHostCallback. */
public final class r_2 {
    public final FragmentManager l;

    public r_2(HostActivity activity) {
        this.l = new FragmentManager(activity);
    }
}
