package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import androidx.fragment.app.FragmentViewLifecycleOwner;

/** Stand-in for androidx.lifecycle's MutableLiveData, observed through view lifecycle owners. */
public class MutableLiveData {
    /** The value before any is set. */
    public static final Object NOT_SET = new Object();
    public volatile Object value = NOT_SET;
    int version;
    final ArrayList<Binding> bindings = new ArrayList<>();

    static final class Binding {
        FragmentViewLifecycleOwner owner;
        Observer observer;
        int seen;
    }

    public void observe(FragmentViewLifecycleOwner owner, Observer observer) {
        if (owner.state == FragmentViewLifecycleOwner.DESTROYED) {
            return;
        }
        Binding binding = new Binding();
        binding.owner = owner;
        binding.observer = observer;
        bindings.add(binding);
        owner.observed.add(this);
        dispatch();
    }

    /**
     * Unlike LiveData, this stub makes no main-thread check.
     */
    public void setValue(Object value) {
        version++;
        this.value = value;
        dispatch();
    }

    /**
     * Unlike LiveData, which coalesces pending posts into the latest value, this stub posts every
     * value.
     */
    public void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /** Drops observers of destroyed owners; started ones get a value they have not seen. */
    public void dispatch() {
        bindings.removeIf(b -> b.owner.state == FragmentViewLifecycleOwner.DESTROYED);
        for (Binding b : new ArrayList<>(bindings)) {
            if (b.owner.state == FragmentViewLifecycleOwner.STARTED && b.seen < version) {
                b.seen = version;
                b.observer.onChanged(value);
            }
        }
    }
}
