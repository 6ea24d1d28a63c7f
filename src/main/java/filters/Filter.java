package filters;

/**
 * A per-element filter (app.queue.QueueFilter declares its test); the first commit gives it no member of its own.
 */
public interface Filter<T> {
}
