/*
 * Minimal queue contract; poll is declared to throw Throwable.
 */
package app.streams;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Throwable;
}
