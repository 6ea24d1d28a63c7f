package refresh

import app.exchangedetails.presentation.AlertController2

/**
 * Kind 1, the float-rate details' retry after a failed quote (app.payment.WalletTransferPresenter.getErrorSource): as
 * the DEX details' retry (callbacks.UnitSuppliers kind 2), the exchange button goes back to loading and is enabled again.
 */
class RefreshAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() = (target as AlertController2<*, *>).resetLoading()
}
