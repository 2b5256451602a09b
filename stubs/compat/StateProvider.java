package compat;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for AppCompatActivity's "androidx:appcompat" saved-state provider. */
public final class StateProvider {
    public StateProvider(Activity activity) {
    }

    /** The delegate keeps no state here. */
    public Bundle saveState() {
        return new Bundle();
    }
}
