package androidx.fragment.app;

import host.HostActivity;

/** Stand-in for androidx.fragment's FragmentController. */
public final class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(HostActivity activity) {
        this.host = new FragmentHostCallback(activity);
    }
}
