package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.CoinRateDao;
import app.coinrate.CoinUsdRateDaoContract;
import app.di.MapperFactory;
import app.mapper.OrderMapper;
import app.mappers.DataMappers;
import dagger.internal.Factory;
import exchange.api.ExchangeOrderService;

/**
 * Builds a CexOrderGateway per call; the two MapperFactory fields are cast to different mapper
 * types.
 */
public final class ListProvider implements Factory {
    public final javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final MapperFactory dataMappersFactory;
    public final MapperFactory orderMapperFactory;
    public final javax.inject.Provider<CoinRateDao> coinRateProvider;
    public final Factory exchangeOrderServiceFactory;
    public final javax.inject.Provider<AssetDao> assetDaoProvider;

    public ListProvider(javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, MapperFactory dataMappersFactory, MapperFactory orderMapperFactory, javax.inject.Provider<CoinRateDao> coinRateProvider, Factory exchangeOrderServiceFactory, javax.inject.Provider<AssetDao> assetDaoProvider) {
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.dataMappersFactory = dataMappersFactory;
        this.orderMapperFactory = orderMapperFactory;
        this.coinRateProvider = coinRateProvider;
        this.exchangeOrderServiceFactory = exchangeOrderServiceFactory;
        this.assetDaoProvider = assetDaoProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the CexOrderGateway constructor.
        return new CexOrderGateway(coinUsdRateDaoProvider.get(), (DataMappers) dataMappersFactory.get(), (OrderMapper) orderMapperFactory.get(), coinRateProvider.get(), (ExchangeOrderService) exchangeOrderServiceFactory.get(), assetDaoProvider.get());
    }
}
