/*
 * Builds one of two objects on each get() call, and kind decides what the wrapped provider's
 * result is cast to and wrapped in.
 */
package app.balances;

import app.dapps.DappService;
import dapp.getaway.DappGetaway;
import dagger.internal.Factory;
// Builds the binding selected by kind from the wrapped provider.
public final class ProviderFactory implements Factory {
    public final Factory provider;
    public final int kind;

    public ProviderFactory(Factory provider, int kind) {
        this.kind = kind;

        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind)
        {
            case 0:
                TransactionProvider dr = (TransactionProvider) provider.get();
                return new DetectedBalancesRepository(dr);
            // Every kind except 0 reaches this branch, so provider must then yield a DappService
            // or the cast throws.
            default:
                return new DappGetaway((DappService) provider.get());
        }
    }
}
