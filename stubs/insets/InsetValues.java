package insets;

/** Stand-in for androidx.core's Insets (the code reads the bottom edge). */
public final class InsetValues {
    public final int bottom;

    public InsetValues(int bottom) {
        this.bottom = bottom;
    }
}
