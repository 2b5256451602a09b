package views;

import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat. */
public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }
}
