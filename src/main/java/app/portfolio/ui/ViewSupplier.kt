package app.portfolio.ui

import app.ui.walletconnect.WcRequestDialogFragment

/** The request dialog's Close row ([kind]: its maker's number): the dialog closes. */
class ViewSupplier(private val dialog: WcRequestDialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
