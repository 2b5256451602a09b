package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the billing library's immutable list. */
public final class q_2 {
    public static List n(List items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
