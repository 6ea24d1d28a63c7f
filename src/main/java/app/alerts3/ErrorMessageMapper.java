/*
 * Stateless RxJava Function, shared through INSTANCE, that hands an error to
 * FlowResultMapper.wrapError.
 */
package app.alerts3;

import app.wallet.litecoin.FlowResultMapper;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorMessageMapper<T, R> implements Function {

    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper<>();

    @Override
    public final Object apply(Object value) {
        // The cast throws ClassCastException if a value that is not a Throwable is passed.
        Throwable th = (Throwable) value;
        return FlowResultMapper.wrapError(th, "it", th);
    }
}
