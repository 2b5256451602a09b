package views;

import android.view.View;

/** Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener over the platform listener. */
public final class ViewInsets {
    /**
     * A null listener is not cleared here, unlike androidx.core, which removes the platform
     * listener.
     */
    public static void setOnApplyListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsWrapper(insets)).impl.insets);
    }
}
