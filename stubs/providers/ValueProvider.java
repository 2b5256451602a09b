package providers;

/** Stand-in for the dependency injector's provider: gives a value on request. */
public interface ValueProvider {
    Object get();
}
