/*
 * Dagger factory that builds a new OpenCryptoOperationUseCase on every get, pulling one value from
 * each of four providers at that moment.
 */
package app.wallet.sync;

public final class CacheRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<app.gateway.AssetsDataGateway> apiProvider;
    public final javax.inject.Provider<SyncManager> prefsProvider;
    public final javax.inject.Provider<wallets.WalletsRepository> clockProvider;
    public final javax.inject.Provider<app.walletrepo.WalletRepository> dbProvider;

    public CacheRepositoryFactory(javax.inject.Provider apiProvider, javax.inject.Provider prefsProvider, javax.inject.Provider clockProvider, javax.inject.Provider dbProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        // Argument order is the constructor's contract. The field names don't match the provided
        // types (prefsProvider supplies a SyncManager), so go by the generic types when rewiring.
        return new OpenCryptoOperationUseCase(apiProvider.get(), prefsProvider.get(), clockProvider.get(), dbProvider.get());
    }
}
