package app.asset2

import app.alerts2.Period
import app.flags.ActionsState
import app.prices.PricePoints
import common.ConfigState

/**
 * All the asset screen shows at once: the balance, the chart's prices of [period], the refreshing
 * flag, whether balances are shown, the last day's prices and the actions on offer.
 */
data class AssetScreenState(
    val balance: Any,
    val prices: ConfigState<PricePoints>,
    val period: Period,
    val isRefreshing: Boolean,
    val isBalanceVisible: Boolean,
    val dayPrices: AssetPricesState,
    val actions: ActionsState
)
