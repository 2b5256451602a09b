package app.ui;

/**
 * An activity that hosts the clear-level dialog.
 */
public interface ClearLevelListener {
}
