/*
 * On a socket connect error, logs a fixed marker and the raw arguments. It then calls the
 * interactor's disconnect, which detaches the event listeners and disposes the pending
 * subscriptions.
 */
package app.wallet.connection

class ConnectErrorListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent(
            "connect_error",
            arrayOf<Any>("connect error")
        )
        SocketInteractor.Companion.logEvent("connect_error", args)
        socket.disconnect()
    }
}
