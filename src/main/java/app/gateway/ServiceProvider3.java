/*
 * A Dagger factory that builds a new AvailableCryptoOperationGateway on each get() from six
 * providers, resolving every one of them at call time rather than at construction.
 */
package app.gateway;

import app.balances.TransactionProvider;
import app.wallet.mapping.WalletsRepositoryProvider;
import app.wallet.request.RequestFactory;

import app.balance.BalanceRepository;

import wallets.WalletsRepository;

import app.buy.BuyGateway;

import domain.ExchangeRepositoryContract;

import dagger.internal.Factory;
public final class ServiceProvider3 implements Factory {
    public final javax.inject.Provider<BalanceRepository> apiProvider;
    /**
     * Holds a WalletsRepositoryProvider, whose result get() casts to WalletsRepository.
     */
    public final WalletsRepositoryProvider clockProvider;
    public final javax.inject.Provider<BuyGateway> accountProvider;
    public final javax.inject.Provider<RequestFactory> balanceProvider;
    public final javax.inject.Provider<TransactionProvider> notifierProvider;
    public final javax.inject.Provider<ExchangeRepositoryContract> repositoryProvider;

    /**
     * Parameters come in a different order from the field declarations; callers must pass them as
     * apiProvider, repositoryProvider, accountProvider, balanceProvider, clockProvider,
     * notifierProvider.
     */
    public ServiceProvider3(javax.inject.Provider apiProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider accountProvider, javax.inject.Provider balanceProvider, WalletsRepositoryProvider clockProvider, javax.inject.Provider notifierProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.accountProvider = accountProvider;
        this.balanceProvider = balanceProvider;
        this.clockProvider = clockProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor parameter order, so the gateway receives the balance
        // repository first and the transaction provider last.
        return new AvailableCryptoOperationGateway(
            apiProvider.get(),
            repositoryProvider.get(),
            accountProvider.get(),
            balanceProvider.get(),
            (WalletsRepository) clockProvider.get(),
            notifierProvider.get()
        );
    }
}
