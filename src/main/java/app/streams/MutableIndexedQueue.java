package app.streams;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An indexed queue that is also an Disposable.
 */
public interface MutableIndexedQueue<T> extends IndexedQueue<T>, Disposable {
}
