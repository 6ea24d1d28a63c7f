package app.price

import app.balance.BalanceRepository
import app.settings.Settings

/**
 * The prices the order-book feature reads (app.component.FeatureComponentImpl.priceProvider): the stored assets of
 * [balanceRepository], under the feature's [settings]. Built once per feature graph by app.modules.OrderBookModule.
 */
class PriceSource(
    val balanceRepository: BalanceRepository,
    val settings: Settings?,
)
