package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's checked failure of an async step. */
public class if_ extends Exception {
}
