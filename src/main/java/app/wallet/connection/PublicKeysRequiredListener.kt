package app.wallet.connection

import emitter.Emitter

class PublicKeysRequiredListener(private val socket: SocketInteractor) : Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("public_keys_required", args)
        // The payload is ignored; only the fact of a request is relayed.
        socket.publicKeysSubject.accept(Unit)
    }
}
