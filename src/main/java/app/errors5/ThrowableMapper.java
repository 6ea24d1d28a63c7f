/*
 * RxJava function that casts each incoming item to Throwable and passes it to
 * FlowResultMapper.wrapError, returning whatever that produces.
 */
package app.errors5;

import app.wallet.litecoin.FlowResultMapper;
import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    @Override // functions.Function
    public Object apply(Object throwable) {
        Throwable it = (Throwable) throwable;
        return FlowResultMapper.wrapError(it, "it", it);
    }
}
