package androidx.fragment.app;

import host.HostActivity;

/** Stand-in for androidx.fragment's FragmentController. */
public final class FragmentController {
    public final r_2 host;

    public FragmentController(HostActivity activity) {
        this.host = new r_2(activity);
    }
}
