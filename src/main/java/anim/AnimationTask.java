package anim;

/**
 * One animation of the game view; state is null until it starts.
 */
public final class AnimationTask {
    /**
     * Also null once a pin's flight has ended, so check before use.
     */
    public AnimationState state;
}
