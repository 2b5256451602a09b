package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's web view event listener; the stand-in view only keeps it. */
public interface mt {
}
