/*
 * A marker subtype of Queue that adds no methods of its own.
 */
package app.queue;

public interface BlockingQueue<T> extends Queue<T> {
}
