package app.wallet.connection

import emitter.Emitter

/**
 * Logs only; walletSubject is never fed from this event.
 */
class WalletUpdatedListener(private val socket: SocketInteractor) : Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("wallet_updated", args)
    }
}
