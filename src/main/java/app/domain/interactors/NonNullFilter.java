/*
 * Stateless RxJava predicate shared through INSTANCE; it casts each item to Resource.
 */
package app.domain.interactors;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonNullFilter<T> implements Predicate<Object> {
    public static final NonNullFilter INSTANCE = new NonNullFilter<>();

    // Passes only resources that carry data.
    @Override
    public final boolean test(Object t) {
        // A null input passes the cast and fails the test; a non-Resource throws
        // ClassCastException.
        return ((Resource) t) instanceof Resource.Data;
    }
}
