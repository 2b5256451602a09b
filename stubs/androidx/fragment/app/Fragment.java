package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import host.HostActivity;

/** Stand-in for androidx.fragment's Fragment: t onAttach, w onCreateView, D onStart, L setArguments. */
public class Fragment {
    public Bundle n;
    public FragmentViewLifecycleOwner V;
    public boolean K_3;
    HostActivity activity;

    public void t(Activity activity) {
        K_3 = true;
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D() {
    }

    public final void L(Bundle arguments) {
        n = arguments;
    }

    public final HostActivity I() {
        return activity;
    }

    public final HostActivity H() {
        return activity;
    }

    public final String l(int resId) {
        return activity.getString(resId);
    }
}
