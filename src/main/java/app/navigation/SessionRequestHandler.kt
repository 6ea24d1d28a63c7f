package app.navigation

import app.ui.walletconnect.WcRequestPm
import app.walletconnect.decode.WalletConnectResponse
import io.reactivex.rxjava3.functions.Consumer

/** The decoded (and, for a signing method, signed) request goes to the dialog's model ([step]: its maker's number). */
class SessionRequestHandler(private val pm: WcRequestPm, private val step: Int) : Consumer<WalletConnectResponse> {
    override fun accept(response: WalletConnectResponse) = pm.actionSubject.accept(response)
}
