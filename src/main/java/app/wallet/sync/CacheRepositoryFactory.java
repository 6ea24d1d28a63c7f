package app.wallet.sync;

public final class CacheRepositoryFactory implements J8.c_2 {
    public final Uc.SettingsProvider apiProvider;
    public final Xn.a_2<b3.PreferencesStore> prefsProvider;
    public final Cd.AssetsRepositoryFactory clockProvider;
    public final Xn.a_2<Z2.WalletRepository> dbProvider;

    public CacheRepositoryFactory(Uc.SettingsProvider apiProvider, Xn.a_2 prefsProvider, Cd.AssetsRepositoryFactory clockProvider, Xn.a_2 dbProvider) {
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
