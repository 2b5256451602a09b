package keyboard;

import android.view.View;

/** Stand-in for androidx.core's SoftwareKeyboardControllerCompat. */
public final class InputController {
    /**
     * The view is ignored here, while androidx.core's controller keeps it to show and hide the
     * keyboard.
     */
    public InputController(View view) {
    }
}
