/*
 * Dagger Factory that builds a new LtcDependencies on each get, pulling one value from each of its
 * five providers and adding the shared LtcTransactionMapper. Every call resolves all providers
 * again, so whether objects are shared between results depends on those providers.
 */
package app.wallet.litecoin;

import app.litecoin.mapper.LtcTransactionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.api3.NotificationRepository;
import app.api3.RequestFactory;
import app.coinrate.CoinUsdRateDaoContract;
import app.wallet.balance.PresetRepositoryFactory;
import app.wallet.balance.WalletDataSource;
import app.litecoin.data.LtcDataGateway;

public final class ScreenModelProvider implements Factory {

    public final Provider<LtcDataGateway> walletRepositoryProvider;

    public final Provider<NotificationRepository> settingsProvider;

    public final Provider<RequestFactory> networkProvider;

    public final PresetRepositoryFactory timeProvider;

    public final Provider<CoinUsdRateDaoContract> preferencesProvider;

    public ScreenModelProvider(Provider walletRepositoryProvider, Provider settingsProvider,
                               Provider networkProvider, PresetRepositoryFactory timeProvider,
                               Provider preferencesProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.timeProvider = timeProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in this order: wallet repository, settings, network, time,
        // preferences; a provider that throws stops construction before later ones run.
        LtcDataGateway walletRepository = this.walletRepositoryProvider.get();
        NotificationRepository settings = this.settingsProvider.get();
        // The mapper is stateless (one object), so every dependency set shares it.
        LtcTransactionMapper mapper = LtcTransactionMapper.INSTANCE;
        RequestFactory network = this.networkProvider.get();
        // timeProvider is a PresetRepositoryFactory whose result is cast to WalletDataSource, so
        // it must produce that type.
        WalletDataSource dataSource = (WalletDataSource) this.timeProvider.get();
        CoinUsdRateDaoContract preferences = this.preferencesProvider.get();
        // The argument order differs from this class's constructor: the mapper sits third, between
        // settings and network.
        return new LtcDependencies(walletRepository, settings, mapper, network, dataSource, preferences);
    }
}
