package views;

import android.view.WindowInsets;

import insets.InsetValues;

/** Stand-in for androidx.core's WindowInsetsCompat implementation (API 30+). */
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /** Compat type bits (1 status bars, 2 navigation bars, ...) equal the platform's. */
    public InsetValues getInsets(int typeMask) {
        return new InsetValues(insets.getInsets(typeMask).bottom);
    }
}
