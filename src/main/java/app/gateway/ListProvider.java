package app.gateway;

import app.coinrate.AssetDao;
import app.coinrate.PinFragment;
import app.coinrate.CoinUsdRateDaoContract;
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
    public final Factory dataMappersFactory;
    public final Factory orderMapperFactory;
    public final javax.inject.Provider<PinFragment> coinRateProvider;
    public final Factory exchangeOrderServiceFactory;
    public final javax.inject.Provider<AssetDao> assetDaoProvider;

    public ListProvider(javax.inject.Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider, Factory dataMappersFactory, Factory orderMapperFactory, javax.inject.Provider<PinFragment> coinRateProvider, Factory exchangeOrderServiceFactory, javax.inject.Provider<AssetDao> assetDaoProvider) {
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
