/*
 * Stateless RxJava mapping function that turns a NotificationModel into its notification state;
 * one shared INSTANCE serves all callers.
 */
package app.rx4;

import io.reactivex.rxjava3.functions.Function;

import alerts2.NotificationModel;

public final class BalanceMapper<T, R> implements Function {
    public static final BalanceMapper INSTANCE = new BalanceMapper<>();

    @Override
    public final Object apply(Object obj) {
        // An input of any other type throws ClassCastException.
        return ((NotificationModel) obj).getNotificationState();
    }
}
