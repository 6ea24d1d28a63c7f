package app.wallet.connection;

public final class ValueStringifier implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object it) {
        return String.valueOf(it);
    }
}
