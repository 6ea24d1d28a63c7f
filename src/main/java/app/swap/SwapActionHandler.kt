package app.swap

import app.ui.walletconnect.WcRequestPm
import com.reown.walletkit.client.Wallet
import session3.WalletKitDelegate

/** The dapp has the wallet's answer ([step]: its maker's number): the request is no longer pending and the dialog closes. */
class SwapActionHandler(private val pm: WcRequestPm, private val step: Int) : (Wallet.Params.SessionRequestResponse) -> Unit {
    override fun invoke(response: Wallet.Params.SessionRequestResponse) {
        WalletKitDelegate.pendingRequest = null
        pm.resumedSubject.accept(false)
    }
}
