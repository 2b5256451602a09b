package requests;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import views.ContentBuilder;
import views.ReceivedContent;

/**
 * Stand-in for the ads SDK's AdRequest.Builder (kind 25), androidx.core's InputContentInfoCompat
 * (payload) and, API 31+, ContentInfoCompat.Builder: one class as the code names it.
 */
public final class RequestBuilder implements ContentBuilder {
    public Object payload;
    ContentInfo.Builder builder;

    public RequestBuilder(int kind) {
    }

    public RequestBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ReceivedContent build() {
        return new ReceivedContent(builder.build());
    }
}
