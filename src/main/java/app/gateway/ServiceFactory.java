/*
 * Dagger factory that produces a new BitcoinTransactionGateway on each get call. Six typed
 * providers and one untyped fiat currency factory supply the dependencies. Two mapper singletons
 * are taken straight from their INSTANCE fields instead of being injected. Arguments are passed by
 * position, so the order in get mirrors the gateway constructor.
 */
package app.gateway;

import app.fiat.FiatCurrencyGateway;
import app.bitcoin.room.TransactionDao;
import app.coinrate.AssetDao;
import app.coinrate.CoinPriceDao;
import app.coinrate.CoinUsdRateDaoContract;
import app.mapper.TransactionGroupMapper;
import app.mapping5.TransactionMapper;
import btc.api.BtcApi;
import dagger.internal.Factory;
public final class ServiceFactory implements Factory {
    public final javax.inject.Provider<BtcApi> btcApiProvider;
    public final javax.inject.Provider<TransactionGroupMapper> transactionGroupMapperProvider;
    public final javax.inject.Provider<TransactionDao> transactionDaoProvider;
    public final javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final javax.inject.Provider<AssetDao> assetDaoProvider;
    /**
     * This factory is untyped, so its product is cast to FiatCurrencyGateway on each call, and a
     * wrong binding fails only at that point.
     */
    public final Factory fiatCurrencyGatewayFactory;

    public ServiceFactory(javax.inject.Provider<BtcApi> btcApiProvider, javax.inject.Provider<TransactionGroupMapper> transactionGroupMapperProvider, javax.inject.Provider<TransactionDao> transactionDaoProvider, javax.inject.Provider<CoinPriceDao> coinPriceDaoProvider, javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, javax.inject.Provider<AssetDao> assetDaoProvider, Factory fiatCurrencyGatewayFactory) {
        this.btcApiProvider = btcApiProvider;
        this.transactionGroupMapperProvider = transactionGroupMapperProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.coinPriceDaoProvider = coinPriceDaoProvider;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.assetDaoProvider = assetDaoProvider;
        this.fiatCurrencyGatewayFactory = fiatCurrencyGatewayFactory;
    }

    @Override
    public final Object get() {
        // The two TransactionMapper singletons come from different packages: the app.mapping5 one
        // goes third and the wallet.mapping one goes eighth. They are distinct types and cannot be
        // swapped.
        return new BitcoinTransactionGateway(btcApiProvider.get(), transactionGroupMapperProvider.get(), TransactionMapper.INSTANCE, transactionDaoProvider.get(), coinPriceDaoProvider.get(), coinUsdRateDaoProvider.get(), assetDaoProvider.get(), wallet.mapping.TransactionMapper.INSTANCE, (FiatCurrencyGateway) fiatCurrencyGatewayFactory.get());
    }
}
