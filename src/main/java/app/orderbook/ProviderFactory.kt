package app.orderbook

import app.di.Factory
import app.modules.OrderBookModule
import app.price.PriceSource
import app.wallet.request.RequestFactory
import javax.inject.Provider

/**
 * The order-book feature's order book binding (app.component.FeatureComponentImpl.orderBook): the module builds it
 * from the request factory and the price source the two providers give.
 */
class ProviderFactory(
    private val module: OrderBookModule,
    private val requestFactoryProvider: Provider<*>,
    private val priceSourceProvider: Provider<PriceSource>,
) : Factory<OrderBookRepository> {
    override fun get(): OrderBookRepository = module.provideOrderBook(
        requestFactoryProvider.get() as RequestFactory,
        priceSourceProvider.get(),
    )
}
