package app.core

import app.ui.walletconnect.WcRequestDialogFragment
import app.ui.walletconnect.WcRequestPm

/** The request dialog's reject button of its button pair ([kind]: its maker's number): the dapp is told the user rejected it. */
class ApproveFactories(private val dialog: WcRequestDialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = (dialog.presentationModel as WcRequestPm).resultState.accept(Unit)
}
