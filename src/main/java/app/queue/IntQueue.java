/*
 * A Queue with a pollUpTo that takes a maximum element count and returns an int.
 */
package app.queue;

public interface IntQueue<T> extends Queue<T> {
	
	int pollUpTo(final int maxElements);
}
