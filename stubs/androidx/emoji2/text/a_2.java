package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/** Stand-in for emoji2's thread factory: threads under one name. */
public final class a_2 implements ThreadFactory {
    final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, name);
    }
}
