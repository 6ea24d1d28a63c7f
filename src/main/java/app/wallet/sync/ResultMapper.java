/*
 * Stateless Rx mapping that wraps each Fee in common.Optional, so the single shared INSTANCE can
 * be reused by any stream.
 */
package app.wallet.sync;

public final class ResultMapper<T, R> implements io.reactivex.rxjava3.functions.Function {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public final Object apply(Object obj) {
        final app.alerts2.Fee it = (app.alerts2.Fee) obj;
        return new common.Optional<>(it);
    }
}
