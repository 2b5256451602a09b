package webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Stand-in for androidx.webkit's JavaScript reply proxy. */
public final class ReplyProxyHolder {
    public JsReplyProxyBoundaryInterface boundaryInterface;
}
