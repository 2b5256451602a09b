package common;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

/** Stand-in for androidx's edge-to-edge and insets-controller implementations, one interface as named. */
public interface ClickGuard {
    default void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    default void adjustLayout(Window window) {
    }

    default void setLightStatusBars(boolean light) {
    }
}
