package app.asset2

import app.wallet.connection.ConnectSubscriber
import app.wallet.connection.SocketInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * kind 4: the live-events socket on a network state: with a network it connects and signs in
 * as the stored wallet (the credential's user id); without one it drops its event listeners.
 */
class StateActionHandler(
    private val target: Any?,
    private val kind: Int
) : Function<Any, CompletableSource> {
    override fun apply(state: Any): CompletableSource {
        val socket = target as SocketInteractor
        return if (state == true) {
            socket.api.getUserIdFlowable().firstOrError()
                .flatMapCompletable { walletId -> Completable.create(ConnectSubscriber(socket, walletId)) }
        } else {
            Completable.fromAction { socket.disconnect() }
        }
    }
}
