package storage;

/** Stand-in for the event store's cursor reader. */
public interface CursorFunction {
    Object readFromCursor(Object cursor);
}
