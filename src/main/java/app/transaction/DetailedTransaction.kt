package app.transaction

import app.media.ImageUrls
import app.transactions.OrderType
import transactions.BaseTransaction2
import transactions.DetailedTransaction.Leg
import transactions.DetailedTransaction.LegWallet

/**
 * An exchange order the backend pushes over the live-events socket ("exchange_updated"), stores and lists: when it
 * was made, its id ([walletId]: TransferBuilder passes the order id), the sent and the received
 * leg, the rate ([memo]) and the order's status ([type]).
 * It is also the history's exchange entry (TxViewModelMapper's exchange branch, app.exchange.RefreshActionHandler kind 9),
 * read by app.transactions.ui.DetailedTransactionFormatter under the names below; no provider or addresses are stored.
 */
data class DetailedTransaction(
    override val timestamp: Long,
    val walletId: String,
    val slot: ImageUrls,
    val send: TradeLeg,
    val receive: TradeLeg,
    val memo: String,
    val type: OrderType
) : BaseTransaction2(timestamp, TransactionType.CEX_EXCHANGE, walletId, receive.assetImage) {
    val orderId: String get() = walletId
    val provider: String get() = ""
    val orderStatus: OrderType get() = type
    val fromAsset: Leg get() = send.toLeg()
    val toAsset: Leg get() = receive.toLeg()

    private fun TradeLeg.toLeg() = Leg(amount, symbol, assetImage, icon, LegWallet(null), hash.value ?: "")
}
