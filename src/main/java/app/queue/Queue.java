package app.queue;

/**
 * Interface abstraction for a queue implementation.
 */
public interface Queue<T> {
	
	/**
	 * Tests whether this queue is empty.
	 *
	 * @return {@code true} If this queue is empty, else {@code false}.
	 */
	boolean isEmpty();
	
	/**
	 * Returns false when the element was not accepted.
	 */
	boolean offer(final T el);
	
	/**
	 * May throw, so callers must handle failure as well as an empty result.
	 */
	T poll()
		throws Exception;
	
	/**
	 * Clears this queue from the elements it holds.
	 */
	void clear();
}
