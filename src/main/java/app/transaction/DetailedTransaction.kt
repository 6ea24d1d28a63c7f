package app.transaction

import app.media.ImageUrls
import app.transactions.OrderType

/**
 * An exchange order the backend pushes over the live-events socket ("exchange_updated"): when it
 * was made, its id ([walletId]: TransferBuilder passes the order id), the sent and the received
 * leg, the rate ([memo]) and the order's status ([type]).
 */
data class DetailedTransaction(
    val timestamp: Long,
    val walletId: String,
    val slot: ImageUrls,
    val send: TradeLeg,
    val receive: TradeLeg,
    val memo: String,
    val type: OrderType
)
