package app.wallet.sync;

import mn.Function;

public final class ResultMapper<T, R> implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public final Object apply(Object obj) {
        final Id.Fee it = (Id.Fee) obj;
        // Wraps every fee, null included, without filtering.
        return new T3.Optional<>(it);
    }
}
