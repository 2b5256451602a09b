package views;

import android.view.ContentInfo;
import android.view.View;

/** Stand-in for androidx.core's ViewCompat.performReceiveContent (API 31+). */
public final class ViewHelper {
    public static ReceivedContent performReceiveContent(View view, ReceivedContent content) {
        ContentInfo remaining = view.performReceiveContent((ContentInfo) content.info);
        return remaining == null ? null : new ReceivedContent(remaining);
    }
}
