/*
 * Only logs wallet_updated events. Nothing is parsed or pushed to walletSubject here.
 */
package app.wallet.connection

class WalletUpdatedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("wallet_updated", args)
    }
}
