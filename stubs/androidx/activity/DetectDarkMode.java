package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

/** Stand-in for androidx.activity's dark-mode detector (night UI mode). */
public final class DetectDarkMode implements UnaryFunction {
    public static final DetectDarkMode INSTANCE = new DetectDarkMode();

    @Override
    public Object apply(Object resources) {
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
