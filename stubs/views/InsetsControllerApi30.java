package views;

import android.view.WindowInsetsController;

import keyboard.InputController;

/** Stand-in for androidx.core's WindowInsetsControllerCompat for API 30+. */
public final class InsetsControllerApi30 extends InsetsControllerApi26 {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(WindowInsetsController controller, InputController keyboard) {
        super(null, keyboard);
        this.controller = controller;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int bit = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? bit : 0, bit);
    }
}
