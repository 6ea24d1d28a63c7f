package app.core

import app.ui.walletconnect.WcRequestPm
import app.walletconnect.decode.WalletConnectResponse
import io.reactivex.rxjava3.functions.Consumer

/** An in-app (dapp browser) request answered through the event hub: the request dialog closes ([step]: its maker's number). */
class ActionDispatcher(private val pm: WcRequestPm, private val step: Int) : Consumer<WalletConnectResponse> {
    override fun accept(response: WalletConnectResponse) = pm.resumedSubject.accept(false)
}
