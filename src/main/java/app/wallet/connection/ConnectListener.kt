/*
 * Runs when the socket connects. It registers the per-event listeners, then sends the auth message
 * with the wallet id, app key and user agent, and hands the connect emitter to AuthCallback, which
 * completes or fails it from the ack.
 */
package app.wallet.connection

import io.reactivex.rxjava3.core.CompletableEmitter

import org.json.JSONObject

class ConnectListener(
    private val socket: SocketInteractor,
    private val walletId: String,
    private val callback: CompletableEmitter
) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("connect", arrayOf<Any>("connect"))
        val li = socket
        val socket = li.socket
        // SocketInteractor.disconnect removes each of these seven events again, so a later connect
        // registers them afresh.
        socket.on("transaction_confirmed", TransactionConfirmedListener(li))
        socket.on("public_keys_required", PublicKeysRequiredListener(li))
        socket.on("notification_created", NotificationCreatedListener(li))
        socket.on("wallet_updated", WalletUpdatedListener(li))
        socket.on("balance_updated", BalanceUpdatedListener(li))
        socket.on("purchase_updated", PurchaseUpdatedListener(li))
        socket.on("exchange_updated", ExchangeUpdatedListener(li))

        val authPayload = JSONObject(
            mapOf(
                Pair(
                    "walletId",
                    walletId
                ), Pair("appKey", li.appKey), Pair(
                    "userAgent",
                    li.userAgent
                )
            )
        )

        val authCallback = AuthCallback(li, callback)
        socket.emit("auth", authPayload, authCallback)
        // Dropping the connect handler after one run stops a repeated connect event from
        // registering listeners and sending auth a second time. off with only the event name
        // removes every connect listener on this socket.
        socket.off("connect")
    }
}
