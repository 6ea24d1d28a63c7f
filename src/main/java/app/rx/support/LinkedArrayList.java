/*
 * Stores items in a chain of fixed arrays. Each array holds four items in slots 0 to 3 and a link
 * to the next array in slot 4. add appends to the tail array, and drainTo and anyMatch walk from
 * the head in insertion order.
 */
package app.rx.support;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Observer;

public final class LinkedArrayList<T> {
    public final Object[] head = new Object[5];
    public int size;
    public Object[] tail = head;

    /**
     * Replays the stored items to the observer and turns NotificationLite markers into onComplete,
     * onError or onSubscribe calls. It returns true once a terminal event is delivered and false
     * if the list ends without one.
     */
    public final boolean drainTo(Observer observer) {
        for (Object[] objArr = this.head; objArr != null; objArr = (Object[]) objArr[4]) {
            for (int i2 = 0; i2 < 4; i2++) {
                Object obj = objArr[i2];
                // A null slot can only occur in the tail array, whose link slot is still null, so
                // breaking here ends the whole walk.
                if (obj == null) {
                    break;
                }
                if (obj == NotificationLite.COMPLETE) {
                    observer.onComplete();
                    return true;
                }
                if (obj instanceof NotificationLite.ErrorNotification) {
                    observer.onError(((NotificationLite.ErrorNotification) obj).e);
                    return true;
                }
                if (obj instanceof NotificationLite.DisposableNotification) {
                    observer.onSubscribe(((NotificationLite.DisposableNotification) obj).disposable);
                } else {
                    observer.onNext(obj);
                }
            }
        }
        return false;
    }

    public final void add(T t) {
        int i = this.size;
        // size counts the items in the tail array only. When its four item slots are full, a new
        // array is linked through slot 4. For example, the fifth add goes to slot 0 of the second
        // array and sets size to 1.
        if (i == 4) {
            Object[] objArr = new Object[5];
            this.tail[4] = objArr;
            this.tail = objArr;
            i = 0;
        }
        this.tail[i] = t;
        this.size = i + 1;
    }

    public interface ItemPredicate<T> extends Predicate<T> {}

    public final void anyMatch(ItemPredicate<? super T> itemPredicate) {
        try {
            for (Object[] objArr = this.head; objArr != null; objArr = (Object[]) objArr[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = objArr[i];
                    if (obj == null) {
                        break;
                    }
                    // Stops at the first item the predicate accepts, without reporting which item
                    // matched.
                    if (itemPredicate.test((T) obj)) {
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked throwable from the predicate without wrapping it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
