/*
 * Stateless RxJava mapping function that passes a Throwable to FlowResultMapper.wrapError, giving
 * the throwable as both first and third argument.
 */
package app.rx4;

import io.reactivex.rxjava3.functions.Function;

import app.wallet.litecoin.FlowResultMapper;

public final class ExceptionTextMapper<T, R> implements Function {
    public static final ExceptionTextMapper INSTANCE = new ExceptionTextMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        return FlowResultMapper.wrapError(it, "it", it);
    }
}
