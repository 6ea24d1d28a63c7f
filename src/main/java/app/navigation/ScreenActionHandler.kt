package app.navigation

import app.ui.walletconnect.WcRequestDialogFragment
import io.reactivex.rxjava3.functions.Consumer

/** Closes the WalletConnect request dialog once its model is done with the request ([kind]: its maker's number). */
class ScreenActionHandler(private val dialog: WcRequestDialogFragment, private val kind: Int) : Consumer<Boolean> {
    override fun accept(open: Boolean) {
        if (!open && dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
