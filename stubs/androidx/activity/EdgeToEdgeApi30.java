package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.ClickGuard;
import keyboard.InputController;
import views.InsetsControllerApi30;

/** Stand-in for androidx.activity's edge-to-edge for API 30+. */
public final class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    @Override
    ClickGuard controller(Window window, View view) {
        return new InsetsControllerApi30(window.getInsetsController(), new InputController(view));
    }
}
