package views;

import android.view.View;
import android.view.Window;

import common.ClickGuard;
import keyboard.InputController;

/** Stand-in for androidx.core's WindowInsetsControllerCompat before API 26: decor-view flags. */
public class InsetsControllerBase implements ClickGuard {
    public Window window;

    public InsetsControllerBase(Window window, InputController keyboard) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int bit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | bit : flags & ~bit);
    }
}
