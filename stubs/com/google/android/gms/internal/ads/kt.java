package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's web view configuration; the stand-in view only keeps it. */
public class kt {
}
