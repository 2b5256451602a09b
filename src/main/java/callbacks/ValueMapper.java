package callbacks;

/**
 * The game view's point-animation listener.
 */
public interface ValueMapper {
}
