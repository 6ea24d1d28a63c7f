/*
 * Rx mapping function that maps a SendMode to TRUE only when it is SEND_ALL. Any other mode, null
 * included, gives FALSE.
 */
package app.send;

import messaging.SendMode;

public final class SendAllPredicate<T, R> implements io.reactivex.rxjava3.functions.Function {
    public static final SendAllPredicate INSTANCE = new SendAllPredicate<>();

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(((SendMode) obj) == SendMode.SEND_ALL);
    }
}
