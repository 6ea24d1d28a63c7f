/*
 * Forwards each public_keys_required event as a Unit signal on the public keys relay. The
 * arguments are only logged.
 */
package app.wallet.connection

class PublicKeysRequiredListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("public_keys_required", args)
        socket.publicKeysSubject.accept(Unit)
    }
}
