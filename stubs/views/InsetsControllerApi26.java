package views;

import android.view.Window;

import keyboard.InputController;

/** Stand-in for androidx.core's WindowInsetsControllerCompat for API 26-29. */
public class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, InputController keyboard) {
        super(window, keyboard);
    }
}
