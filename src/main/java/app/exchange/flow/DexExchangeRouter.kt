/*
 * Holds the exchange gateway and interactor, and leaves each subclass to decide per wallet whether
 * a swap needs a token approval.
 */
package app.exchange.flow

import app.wallet10.Wallet
import swap.SwapViewModel as ExchangeInteractor

abstract class DexExchangeRouter(val dexExchangeGateway: DexExchangeGateway, val exchangeInteractor: ExchangeInteractor) {
    abstract fun needsApproval(wallet: Wallet): Boolean
}
