package androidx.activity;

import android.view.View;
import android.view.Window;

import common.ClickGuard;
import keyboard.InputController;
import views.InsetsControllerApi26;
import windows.WindowHelper;

/** Stand-in for androidx.activity's edge-to-edge for API 26-27: scrimmed bars, light or dark icons. */
public class EdgeToEdgeApi26 implements ClickGuard {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowHelper.setFitsSystemWindows(window, false);
        barColors(window, statusBarStyle.scrim(statusBarIsDark), navigationBarStyle.scrim(navigationBarIsDark));
        // Unlike androidx.activity, which also sets light navigation-bar icons when that bar is
        // not dark, this stub sets only the status-bar appearance.
        controller(window, view).setLightStatusBars(!statusBarIsDark);
    }

    void barColors(Window window, int statusBar, int navigationBar) {
        window.setStatusBarColor(statusBar);
        window.setNavigationBarColor(navigationBar);
    }

    ClickGuard controller(Window window, View view) {
        return new InsetsControllerApi26(window, new InputController(view));
    }
}
