package app.modules

import app.balance.BalanceRepository
import app.orderbook.FeatureOrderBook
import app.orderbook.OrderBookRepository
import app.price.PriceSource
import app.settings.Settings
import app.wallet.request.RequestFactory

/**
 * The order-book feature's module (app.component.FeatureComponentImpl): the price source over the stored assets and
 * the feature's settings, and the order book over the request factory and that price source.
 */
class OrderBookModule {
    fun providePriceSource(balanceRepository: BalanceRepository, settings: Settings?): PriceSource =
        PriceSource(balanceRepository, settings)

    fun provideOrderBook(requestFactory: RequestFactory, priceSource: PriceSource): OrderBookRepository =
        FeatureOrderBook(requestFactory, priceSource)
}
