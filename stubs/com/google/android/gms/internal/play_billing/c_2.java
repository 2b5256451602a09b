package com.google.android.gms.internal.play_billing;

/** Stand-in for the store's billing service interface. */
public interface c_2 {
}
