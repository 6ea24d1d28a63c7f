/*
 * Dagger factory that builds a new BitcoinWalletRepository on every get call. Each of its seven
 * javax.inject providers is asked once per call. Their values are passed by position to the
 * repository constructor, so the order in get must match that constructor's parameters. Whether
 * the dependencies are shared or fresh depends on how each provider is scoped, not on this class.
 */
package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.fiat.FiatCurrencyGateway;
import app.mapper.TransactionGroupMapper;
import app.bitcoin.BitcoinGateway;
import app.bitcoin.BitcoinGateway2;
import dagger.internal.Factory;
import app.db.AppStorage;

public final class NetworkProvider implements Factory {
    public final javax.inject.Provider<AssetDao> assetDaoProvider;
    /**
     * This is app.db.AppStorage, a different type from the storage.AppStorage that
     * SettingsProvider uses.
     */
    public final javax.inject.Provider<AppStorage> appStorageProvider;
    public final javax.inject.Provider<BitcoinGateway> bitcoinGatewayProvider;
    public final javax.inject.Provider<TransactionGroupMapper> transactionGroupMapperProvider;
    public final javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider;
    public final javax.inject.Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider;
    public final javax.inject.Provider<BitcoinGateway2> bitcoinNodeGatewayProvider;

    public NetworkProvider(javax.inject.Provider<AssetDao> assetDaoProvider, javax.inject.Provider<AppStorage> appStorageProvider, javax.inject.Provider<BitcoinGateway> bitcoinGatewayProvider, javax.inject.Provider<TransactionGroupMapper> transactionGroupMapperProvider, javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider, javax.inject.Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider, javax.inject.Provider<BitcoinGateway2> bitcoinNodeGatewayProvider) {
        this.assetDaoProvider = assetDaoProvider;
        this.appStorageProvider = appStorageProvider;
        this.bitcoinGatewayProvider = bitcoinGatewayProvider;
        this.transactionGroupMapperProvider = transactionGroupMapperProvider;
        this.coinPriceDaoProvider = coinPriceDaoProvider;
        this.fiatCurrencyGatewayProvider = fiatCurrencyGatewayProvider;
        this.bitcoinNodeGatewayProvider = bitcoinNodeGatewayProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: two calls yield two repositories, each built from whatever the
        // providers return at that moment.
        return new BitcoinWalletRepository(assetDaoProvider.get(), appStorageProvider.get(), bitcoinGatewayProvider.get(), transactionGroupMapperProvider.get(), coinPriceDaoProvider.get(), fiatCurrencyGatewayProvider.get(), bitcoinNodeGatewayProvider.get());
    }
}
