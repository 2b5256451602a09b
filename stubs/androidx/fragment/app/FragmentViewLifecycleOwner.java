package androidx.fragment.app;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

/** Stand-in for androidx.fragment's view lifecycle owner. */
public final class FragmentViewLifecycleOwner {
    public static final int DESTROYED = 0;
    public static final int STARTED = 2;

    /** 1: created, not yet started. */
    public int state = 1;
    public final ArrayList<MutableLiveData> observed = new ArrayList<>();

    void moveTo(int state) {
        this.state = state;
        for (MutableLiveData data : new ArrayList<>(observed)) {
            data.dispatch();
        }
    }
}
