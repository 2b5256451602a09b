package windows;

import android.view.Window;

/** Stand-in for androidx.core's WindowCompat.setDecorFitsSystemWindows (API 30+). */
public final class WindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        // Calls the API 30 method directly, unlike WindowCompat, which also handles older Android
        // versions.
        window.setDecorFitsSystemWindows(fits);
    }
}
