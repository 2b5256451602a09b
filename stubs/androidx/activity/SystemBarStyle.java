package androidx.activity;

import functions.UnaryFunction;

/** Stand-in for androidx.activity's SystemBarStyle in its automatic (light/dark by UI mode) form. */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;

    /**
     * detectDarkMode is dropped here; androidx keeps it to decide dark bars.
     */
    public SystemBarStyle(int lightScrim, int darkScrim, UnaryFunction detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
