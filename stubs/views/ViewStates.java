package views;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat per-view state map. */
public final class ViewStates {
    public static final WeakHashMap registry = new WeakHashMap();
}
