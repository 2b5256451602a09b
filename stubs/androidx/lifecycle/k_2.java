package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Lifecycle.Event (the event the code handles). */
public enum k_2 {
    ON_START
}
