package state;

/** Stand-in for androidx.savedstate's SavedStateRegistryController. */
public final class StateController {
    public final StateRegistry savedStateRegistry = new StateRegistry();
}
