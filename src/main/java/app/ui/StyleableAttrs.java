/*
 * Holds a fixed array of nine integer resource ids, shared as a constant.
 */
package app.ui;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = {2130903218, 2130903219, 2130903220, 2130903749, 2130903750, 2130903945, 2130903946,
            2130903947, 2130904186};
}
