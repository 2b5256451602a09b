package guard;

/** Stand-in for the transport runtime's critical section (run under the store's guard). */
public interface GuardedTask {
    Object run();
}
