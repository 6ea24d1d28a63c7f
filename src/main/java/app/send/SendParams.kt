package app.send

import io.reactivex.rxjava3.core.Single

/**
 * The quote of an order (app.exchange.ui.WalletFlowMapper's order branch, through app.quotes.QuoteFunctions kind 1):
 * the order and the assets it is quoted against give the Single of its quote.
 */
typealias SendParams = (Any, List<*>) -> Single<*>
