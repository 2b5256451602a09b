package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support library's reply proxy boundary. */
public interface JsReplyProxyBoundaryInterface {
}
