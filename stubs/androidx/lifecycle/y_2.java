package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Observer. */
public interface y_2 {
    void r(Object value);
}
