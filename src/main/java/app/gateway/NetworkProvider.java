package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.currency.FiatCurrencyGateway;
import app.mapper.TransactionGroupMapper;
import bitcoin.BitcoinGateway;
import bitcoin.BitcoinNodeGateway;
import app.di8.Factory;
import inject.Provider;
import storage.AppStorage;

/**
 * Builds a new BitcoinWalletRepository on every call from seven providers.
 */
public final class NetworkProvider implements Factory {
    public final Provider<AssetDao> assetDaoProvider;
    public final Provider<AppStorage> appStorageProvider;
    public final Provider<BitcoinGateway> bitcoinGatewayProvider;
    public final Provider<TransactionGroupMapper> transactionGroupMapperProvider;
    public final Provider<CoinPriceDao> coinPriceDaoProvider;
    public final Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider;
    public final Provider<BitcoinNodeGateway> bitcoinNodeGatewayProvider;

    public NetworkProvider(Provider<AssetDao> assetDaoProvider, Provider<AppStorage> appStorageProvider, Provider<BitcoinGateway> bitcoinGatewayProvider, Provider<TransactionGroupMapper> transactionGroupMapperProvider, Provider<CoinPriceDao> coinPriceDaoProvider, Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider, Provider<BitcoinNodeGateway> bitcoinNodeGatewayProvider) {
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
        // Each provider is asked once per call, so scoping of the instances is up to the
        // providers.
        return new BitcoinWalletRepository(assetDaoProvider.get(), appStorageProvider.get(), bitcoinGatewayProvider.get(), transactionGroupMapperProvider.get(), coinPriceDaoProvider.get(), fiatCurrencyGatewayProvider.get(), bitcoinNodeGatewayProvider.get());
    }
}
