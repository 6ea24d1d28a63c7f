/*
 * A Filter over queue elements whose test judges one element.
 */
package app.queue;

import filters.Filter;

public interface QueueFilter<T> extends Filter<T> {
	
	boolean test(final T el);
}
