package adsapi;

/** Stand-in for the ads SDK's request configuration (nothing set in this app). */
public final class RequestConfig {
}
