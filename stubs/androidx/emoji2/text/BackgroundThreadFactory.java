package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/** Stand-in for emoji2's thread factory: threads under one name. */
public final class BackgroundThreadFactory implements ThreadFactory {
    final String name;

    public BackgroundThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, name);
    }
}
