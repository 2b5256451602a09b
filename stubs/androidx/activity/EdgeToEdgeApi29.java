package androidx.activity;

import android.graphics.Color;
import android.view.Window;

/** Stand-in for androidx.activity's edge-to-edge for API 29: automatic styles, transparent bars. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    void barColors(Window window, int statusBar, int navigationBar) {
        super.barColors(window, Color.TRANSPARENT, Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
