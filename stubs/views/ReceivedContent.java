package views;

/** Stand-in for androidx.core's ContentInfoCompat. */
public final class ReceivedContent {
    public final Object info;

    public ReceivedContent(Object info) {
        this.info = info;
    }
}
