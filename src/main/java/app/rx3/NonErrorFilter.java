package app.rx3;

import app.rx.functions.ItemPredicate;

/**
 * Stateless predicate shared through instance; passes every state except ReadyState.
 */
public final class NonErrorFilter<T> implements ItemPredicate {
    public static final NonErrorFilter instance = new NonErrorFilter();

    @Override
    public final boolean test(Object value) {
        // Any value that is not a SendState throws ClassCastException.
        SendState s = (SendState) value;
        return !(s instanceof SendState.ReadyState);
    }
}
