package callbacks;

/**
 * Told how a game or an ad flow ended, so the buttons can follow.
 */
public interface AdFlowListener {
    /**
     * The game calls this on a lost level; ad flows call it when they end.
     */
    void hideButtons();

    void resetButtons();

    void updateButtons();
}
