package clicks;

/**
 * Time of the last accepted start click, for the one-second guard.
 */
public final class ClickGuard {
    /**
     * Static, so the guard spans every activity in the process.
     */
    public static long lastClickTime;
}
