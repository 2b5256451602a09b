package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Lifecycle: its Event (the event the code handles). */
public abstract class Lifecycle {
    public enum Event {
        ON_START
    }
}
