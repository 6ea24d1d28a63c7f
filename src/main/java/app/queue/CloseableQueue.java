/*
 * Combines IntQueue with Closeable, adding no members of its own.
 */
package app.queue;

import reactive.Closeable;

public interface CloseableQueue<T> extends IntQueue<T>, Closeable {
}
