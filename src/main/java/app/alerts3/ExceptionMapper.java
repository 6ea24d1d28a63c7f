/*
 * Shared, stateless RxJava Function that turns a Throwable into the result of
 * FlowResultMapper.wrapError, passing the label "it".
 */
package app.alerts3;

import app.wallet.litecoin.FlowResultMapper;

import io.reactivex.rxjava3.functions.Function;

public final class ExceptionMapper<T, R> implements Function {
    public static final ExceptionMapper INSTANCE = new ExceptionMapper<>();

    @Override
    public final Object apply(Object value) {
        Throwable th = (Throwable) value;
        return FlowResultMapper.wrapError(th, "it", th);
    }
}
