/*
 * RxJava predicate, shared through INSTANCE, that passes only ProviderState values of the
 * ProviderStateLoaded subtype.
 */
package actions;

import app.exchange.ui2.ProviderState;

import io.reactivex.rxjava3.functions.Predicate;

public final class PresentInstanceFilter<T> implements Predicate {
    public static final PresentInstanceFilter INSTANCE = new PresentInstanceFilter<>();

    @Override
    public final boolean test(Object t) {
        // A null item survives the cast and is rejected. An item that is not a ProviderState
        // throws ClassCastException.
        ProviderState it = (ProviderState) t;
        return it instanceof ProviderState.ProviderStateLoaded;
    }
}
