package common;

import android.view.View;
import android.view.Window;

import androidx.activity.K_2;

/** Stand-in for androidx's edge-to-edge and insets-controller implementations, one interface as named. */
public interface ClickGuard {
    default void setUp(K_2 statusBarStyle, K_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    default void adjustLayout(Window window) {
    }

    default void setLightStatusBars(boolean light) {
    }
}
