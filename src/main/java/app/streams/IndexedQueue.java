package app.streams;

/**
 * A queue that also supports removing an element by index.
 */
public interface IndexedQueue<T> extends Queue<T> {
    int removeAt(int i);
}
