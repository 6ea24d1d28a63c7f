package transactions

import app.media.ImageUrls
import app.transaction.TransactionType
import app.transactions.OrderType
import java.math.BigDecimal

/**
 * An exchange order as a history entry: its id, the provider that runs it, its status and both legs (what was sent
 * and what is received). The history's orders are app.transaction.DetailedTransaction, the stored one, which
 * app.transactions.ui.DetailedTransactionFormatter reads through these names and whose legs it reads as [Leg].
 */
class DetailedTransaction(
    timestamp: Long,
    val orderId: String,
    val provider: String,
    val orderStatus: OrderType,
    val fromAsset: Leg,
    val toAsset: Leg,
) : BaseTransaction2(timestamp, TransactionType.CEX_EXCHANGE, orderId, toAsset.icon) {

    /** One side of the order: amount and asset, its network, the wallet's address and the on-chain hash. */
    class Leg(
        val amount: BigDecimal,
        val symbol: String,
        val icon: ImageUrls,
        val blockchain: String,
        val wallet: LegWallet,
        val txHash: String,
    )

    /** The wallet a leg is sent from or received to; an address is known once the order has one. */
    class LegWallet(val address: String?)
}
