package factory;

/**
 * A Dagger factory over one instance held since construction: every get() hands back the same
 * value (the exchange-rate syncer of app.wallet.sync.UseCaseFactory, the title of
 * app.wallet.sync.ServiceProvider).
 */
public final class ValueFactory implements dagger.internal.Factory {
    public final Object value;

    public ValueFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
