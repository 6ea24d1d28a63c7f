/*
 * Marker subtype of Queue that adds no methods.
 */
package app.streams;

public interface ReadableQueue<T> extends Queue<T> {
}
