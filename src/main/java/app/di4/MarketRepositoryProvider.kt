/*
 * Builds a MarketDataGateway by pulling the API, market DAO, rate DAO, item mapper and fiat
 * currency gateway from their providers on every get() and passing them to the constructor in that
 * order; the module argument is not kept.
 */
package app.di4

import app.coinrate.CoinUsdRateDaoContract
import app.gateway.MarketDataGateway
import app.mapper.MarketItemMapper
import coins.api2.CoinsApi
import market.MarketDao
import fiat.FiatCurrencyGateway

class MarketRepositoryProvider(module: Any?,
                               val marketApiProvider: Xn.a_2<CoinsApi>,
                               val marketDaoProvider: Xn.a_2<MarketDao>,
                               val credentialDaoProvider: Xn.a_2<CoinUsdRateDaoContract>,
                               val marketMapperProvider: javax.inject.Provider<*>,
                               val fiatCurrencyGatewayProvider:
                               javax.inject.Provider<FiatCurrencyGateway>) : javax.inject.Provider<MarketDataGateway> {

    override fun get(): MarketDataGateway {
        val api = marketApiProvider.get()
        val dao = marketDaoProvider.get()
        val credentialDao = credentialDaoProvider.get()
        // The mapper provider is untyped, so its result is cast and throws ClassCastException if
        // it is not a MarketItemMapper.
        val marketMapper = marketMapperProvider.get() as MarketItemMapper
        val fiatCurrencyGateway = fiatCurrencyGatewayProvider.get()
        return MarketDataGateway(api, dao, credentialDao, marketMapper, fiatCurrencyGateway)
    }
}
