package app.orderbook

import app.price.PriceSource
import app.wallet.request.RequestFactory

/**
 * The order book the order-book feature's graph hands out: requests between wallets are built by [requestFactory],
 * priced by [priceSource]. Built by app.modules.OrderBookModule.
 */
class FeatureOrderBook(
    val requestFactory: RequestFactory,
    val priceSource: PriceSource,
) : OrderBookRepository
