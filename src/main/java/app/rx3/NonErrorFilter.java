package app.rx3;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless predicate shared through instance; passes every state except ReadyState.
 */
public final class NonErrorFilter<T> implements Predicate {
    public static final NonErrorFilter instance = new NonErrorFilter();

    @Override
    public final boolean test(Object value) {
        // Any value that is not a SendState throws ClassCastException.
        SendState s = (SendState) value;
        return !(s instanceof SendState.ReadyState);
    }
}
