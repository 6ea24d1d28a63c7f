package callbacks

import app.exchangedetails.presentation.AlertController2

/** Actions without a value that a screen model runs; [kind] selects which, on [target]. */
class UnitSuppliers(private val target: Any, private val kind: Int) : () -> Unit {
    /**
     * Kind 2, the DEX exchange details' retry after a failed quote (app.balance3.ExchangeDetailsDexPm.getErrorSource):
     * the exchange button goes back to loading and is enabled again.
     */
    override fun invoke() = (target as AlertController2<*, *>).resetLoading()
}
