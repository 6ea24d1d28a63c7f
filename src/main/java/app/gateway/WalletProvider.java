/*
 * Dagger factory that creates a new TxReceiptProcessor on each get call from eight dependencies:
 * rate, price and asset DAOs, wallet, EVM proxy and Cardano API sources, the wallet dependencies
 * provider and a database asset DAO. Every source is queried once per call and passed by position,
 * so the argument order in get must follow the processor's constructor.
 */
package app.gateway;

import app.api.evm.EvmProxyApi;
import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.coinrate.CoinUsdRateDaoContract;
import bitcoin.decode.TransactionMapperDeps;
import app.deps.WalletDependenciesProvider;
import app.wallet.api2.WalletApi;
import com.example.cardano.data.network.ApiErrorSource;
import dagger.internal.Factory;
public final class WalletProvider implements Factory {
    /**
     * This is app.coinrate.AssetDao. The last field carries the separate app.database.dao.AssetDao
     * type; both are typed, so swapping them fails to compile.
     */
    public final javax.inject.Provider<AssetDao> assetDaoProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider;
    public final javax.inject.Provider<WalletApi> walletApiProvider;
    public final javax.inject.Provider<EvmProxyApi> evmApiProvider;
    public final javax.inject.Provider<ApiErrorSource> cardanoApiProvider;
    /**
     * Held directly, not behind javax.inject.Provider; its get result is passed as the seventh
     * argument.
     */
    public final WalletDependenciesProvider depsProvider;
    public final javax.inject.Provider<app.database.dao.AssetDao> dbAssetDaoProvider;

    public WalletProvider(javax.inject.Provider<AssetDao> assetDaoProvider, javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider, javax.inject.Provider<WalletApi> walletApiProvider, javax.inject.Provider<EvmProxyApi> evmApiProvider, javax.inject.Provider<ApiErrorSource> cardanoApiProvider, WalletDependenciesProvider depsProvider, javax.inject.Provider<app.database.dao.AssetDao> dbAssetDaoProvider) {
        this.assetDaoProvider = assetDaoProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.coinPriceDaoProvider = coinPriceDaoProvider;
        this.walletApiProvider = walletApiProvider;
        this.evmApiProvider = evmApiProvider;
        this.cardanoApiProvider = cardanoApiProvider;
        this.depsProvider = depsProvider;
        this.dbAssetDaoProvider = dbAssetDaoProvider;
    }

    @Override
    public final Object get() {
        return new TxReceiptProcessor(assetDaoProvider.get(), coinUsdRateDaoProvider.get(), coinPriceDaoProvider.get(), walletApiProvider.get(), evmApiProvider.get(), cardanoApiProvider.get(), depsProvider.get(), dbAssetDaoProvider.get());
    }
}
