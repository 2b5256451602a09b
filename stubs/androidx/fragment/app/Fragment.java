package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import host.HostActivity;

/** Stand-in for androidx.fragment's Fragment: its lifecycle calls, arguments and host activity. */
public class Fragment {
    public Bundle arguments;
    public FragmentViewLifecycleOwner viewLifecycleOwner;
    public boolean called;
    HostActivity activity;

    public void onAttach(Activity activity) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onStart() {
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Unlike androidx.fragment, which throws IllegalStateException when unattached, this stub may
     * return null.
     */
    public final HostActivity requireActivity() {
        return activity;
    }

    public final HostActivity getActivity() {
        return activity;
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }
}
