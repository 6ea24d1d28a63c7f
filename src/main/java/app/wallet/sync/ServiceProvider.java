/*
 * Three-mode factory keyed by kind, each mode reading a differently typed source. Mode 0 wraps
 * another factory's gateway in a new ExchangeGatewayHolder, mode 1 returns a LockSettings value,
 * and any other kind wraps a ValueFactory's string in a TitleOnly.
 */
package app.wallet.sync;

import app.security.pin.LockSettings;
import app.gateway.AssetsDataGateway;
import exchange.preview.TitleOnly;

import factory.ValueFactory;

public final class ServiceProvider implements dagger.internal.Factory {
    public final int kind;
    /**
     * Its actual type must match the kind: a Factory for 0, LockSettings for 1 and a ValueFactory
     * otherwise, or get throws ClassCastException.
     */
    public final Object source;

    public ServiceProvider(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AssetsDataGateway exchangeGateway = (AssetsDataGateway) ((dagger.internal.Factory) this.source).get();
                return new ExchangeGatewayHolder(exchangeGateway);
            case 1:
                // Returns the stored reference rather than building an object, so every call
                // yields the same value.
                return ((LockSettings) this.source).value;
            default:
                return new TitleOnly((String) ((ValueFactory) this.source).value);
        }
    }
}
