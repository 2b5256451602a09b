package observers;

import java.util.HashMap;

/** Stand-in for androidx.lifecycle's MethodCallsLogger. */
public final class ViewModelCache {
    public final HashMap<String, Integer> calledMethods = new HashMap<>();
}
