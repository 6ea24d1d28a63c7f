package app.wallet.connection;

public final class ValueStringifier implements ro.l_2 {
    @Override
    public final Object invoke(Object it) {
        return String.valueOf(it);
    }
}
