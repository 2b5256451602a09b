package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Observer. */
public interface Observer {
    void onChanged(Object value);
}
