/*
 * Two-mode factory keyed by kind: 0 builds a FiatRatesStore from a FiatCurrencyGateway, and any
 * other value builds a ReceiptTransactionUseCase from a ConnectionRepository. Both modes call the
 * provider and create a new object on every get.
 */
package app.wallet.sync;

import app.api3.ConnectionRepository;
import app.sendlimit.ReceiptTransactionUseCase;

import app.fiat.FiatCurrencyGateway;

public final class UseCaseProvider implements dagger.internal.Factory {
    public final int kind;
    /**
     * Its value must match the kind: a FiatCurrencyGateway for 0 and a ConnectionRepository
     * otherwise, or get throws ClassCastException.
     */
    public final javax.inject.Provider provider;

    public UseCaseProvider(javax.inject.Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                FiatCurrencyGateway coinUsdRateGateway = (FiatCurrencyGateway) this.provider.get();
                return new FiatRatesStore(coinUsdRateGateway);
            default:
                ConnectionRepository connectionRepository = (ConnectionRepository) this.provider.get();
                return new ReceiptTransactionUseCase(connectionRepository);
        }
    }
}
