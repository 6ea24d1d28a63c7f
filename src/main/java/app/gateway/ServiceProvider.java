/*
 * Dagger factory with two products chosen by kind. Kind 0 builds a BalanceRepository from a coin
 * rate DAO, a coins API, a new ThrowableSuppressor and a fiat currency gateway. Any other kind
 * builds a SendTransactionUseCase from a Cardano gateway, a transaction service and a send state.
 */
package app.gateway;

import app.cardano.CardanoGateway;
import app.coinrate.CoinUsdRateDaoContract;
import coins.api.CoinsApi;
import app.fiat.FiatCurrencyGateway;
import throwables.ThrowableSuppressor;
import app.exchange4.SendState;
import app.balance2.TransactionService;
import app.wallet.ada.SendTransactionUseCase;
import dagger.internal.Factory;
public final class ServiceProvider implements Factory {
    public final int kind;
    /**
     * firstProvider, factory and secondProvider hold different types for each kind. Each must be
     * wired to match the kind passed in, or the casts in get throw ClassCastException.
     */
    public final javax.inject.Provider firstProvider;
    public final Factory factory;
    public final javax.inject.Provider secondProvider;

    public ServiceProvider(int i, Factory factory, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.kind = i;
        this.firstProvider = provider;
        this.factory = factory;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object object = this.firstProvider.get();
                Object object2 = this.factory.get();
                // A fresh ThrowableSuppressor is built on each call; it is not injected.
                Object objA = new ThrowableSuppressor();
                Object object3 = this.secondProvider.get();
                return new BalanceRepository((CoinUsdRateDaoContract) object, (CoinsApi) object2, (ThrowableSuppressor) objA, (FiatCurrencyGateway) object3);
            default:
                Object object4 = this.firstProvider.get();
                Object object5 = this.factory.get();
                Object object6 = this.secondProvider.get();
                return new SendTransactionUseCase((CardanoGateway) object4, (TransactionService) object5, (SendState) object6);
        }
    }
}
