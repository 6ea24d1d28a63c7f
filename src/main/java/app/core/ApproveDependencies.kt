package app.core

import app.ui.walletconnect.WcRequestDialogFragment
import app.ui.walletconnect.WcRequestPm

/** The request dialog's approve button of its button pair ([kind]: its maker's number): the user approves the request. */
class ApproveDependencies(private val dialog: WcRequestDialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = (dialog.presentationModel as WcRequestPm).requestState.accept(Unit)
}
