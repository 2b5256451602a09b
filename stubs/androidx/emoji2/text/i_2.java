package androidx.emoji2.text;

import app.init.LoaderCallback;

/** Stand-in for emoji2's MetadataRepoLoader. */
public interface i_2 {
    void a(LoaderCallback callback);
}
