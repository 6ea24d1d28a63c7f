/*
 * Stateless RxJava function yielding true only for CardanoWallet.Unlocked values; null and
 * everything else give false.
 */
package app.factory;

import app.alerts2.CardanoWallet;

public final class IsInstancePredicate<T, R> implements io.reactivex.rxjava3.functions.Function {

    public static final IsInstancePredicate INSTANCE = new IsInstancePredicate<>();

    @Override
    public final Object apply(Object value) {
        return value instanceof CardanoWallet.Unlocked;
    }
}
