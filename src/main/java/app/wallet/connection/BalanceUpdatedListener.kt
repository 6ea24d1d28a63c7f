/*
 * Handles balance_updated events by logging them, parsing the arguments into a balance model and
 * emitting it on the balance relay. Any parse exception is only logged as a decode failure.
 */
package app.wallet.connection

class BalanceUpdatedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("balance_updated", args)
        val li = socket
        try {
            li.balanceSubject.accept(li.balanceParser.parseBalances(args))
        } catch (e: Exception) {
            SocketInteractor.Companion.logDecodeFailure("balance_updated", args)
        }
    }
}
