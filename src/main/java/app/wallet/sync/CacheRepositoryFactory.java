package app.wallet.sync;

public final class CacheRepositoryFactory implements dagger.internal.Factory {
    public final Uc.SettingsProvider apiProvider;
    public final javax.inject.Provider<b3.PreferencesStore> prefsProvider;
    public final Cd.AssetsRepositoryFactory clockProvider;
    public final javax.inject.Provider<Z2.WalletRepository> dbProvider;

    public CacheRepositoryFactory(Uc.SettingsProvider apiProvider, javax.inject.Provider prefsProvider, Cd.AssetsRepositoryFactory clockProvider, javax.inject.Provider dbProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        // A new use case is built on each call; the casts tie untyped providers to the expected
        // types.
        return new OpenCryptoOperationUseCase((Uc.AssetsDataGateway) apiProvider.get(), prefsProvider.get(), (a3.AssetsRepository) clockProvider.get(), dbProvider.get());
    }
}
