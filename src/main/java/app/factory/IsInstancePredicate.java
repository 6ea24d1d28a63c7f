package app.factory;

import state.State;

/**
 * Predicate that is true only for values that are State.Target.
 */
public final class IsInstancePredicate<T, R> implements io.reactivex.rxjava3.functions.Function {

    public static final IsInstancePredicate INSTANCE = new IsInstancePredicate<>();

    @Override
    public final Object apply_2(Object value) {
        return value instanceof State.Target;
    }
}
