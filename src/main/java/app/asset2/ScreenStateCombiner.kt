/*
 * Builds one AssetScreenState out of the asset screen's seven latest parts, as a Function7 for a
 * seven-input combining stream.
 */
package app.asset2

import app.alerts2.Period
import app.flags.ActionsState
import app.prices.PricePoints
import common.ConfigState
import io.reactivex.rxjava3.functions.Function7

/** Puts the asset screen's latest parts together into one [AssetScreenState]. */
class ScreenStateCombiner(private val viewModel: AssetsViewModel) :
    Function7<Any, ConfigState<PricePoints>, Period, Boolean, Boolean, AssetPricesState, Any, AssetScreenState> {
    /**
     * Passes each argument to the field of the same name, in order; only actions is cast, so a
     * value that is not ActionsState throws ClassCastException here.
     */
    override fun apply(
        balance: Any,
        prices: ConfigState<PricePoints>,
        period: Period,
        isRefreshing: Boolean,
        isBalanceVisible: Boolean,
        dayPrices: AssetPricesState,
        actions: Any
    ): AssetScreenState = AssetScreenState(balance, prices, period, isRefreshing, isBalanceVisible, dayPrices, actions as ActionsState)
}
