package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

/** Stand-in for androidx.activity's dark-mode detector (night UI mode). */
public final class J_2 implements UnaryFunction {
    public static final J_2 j = new J_2();

    @Override
    public Object apply(Object resources) {
        int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
