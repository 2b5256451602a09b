package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import common.ClickGuard;
import windows.WindowHelper;

/** Stand-in for androidx.activity's edge-to-edge for API 21-25: translucent system bars. */
public final class EdgeToEdgeApi21 implements ClickGuard {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowHelper.setFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
