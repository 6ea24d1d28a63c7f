package reactive;

/**
 * A source that can be closed (app.queue.CloseableQueue); the first commit declares no member of it.
 */
public interface Closeable {
}
