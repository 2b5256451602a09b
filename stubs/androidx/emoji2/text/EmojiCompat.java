package androidx.emoji2.text;

import app.init.LoaderCallback;

/** Stand-in for emoji2's EmojiCompat: its MetadataRepoLoader. */
public final class EmojiCompat {
    public interface MetadataRepoLoader {
        void load(LoaderCallback callback);
    }
}
