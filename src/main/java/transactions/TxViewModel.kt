package transactions

/** A swap in the transaction list: the [model] of its two legs (app.swap2.SwapMapper loads either one). */
class TxViewModel(val model: SwapTxModel)

/**
 * The two legs of a swap: the source transaction's id and network, and the target transaction's;
 * [targetId] is null until the target transaction exists.
 */
data class SwapTxModel(
    val sourceId: String,
    val sourceNetwork: String,
    val targetId: String?,
    val targetNetwork: String,
)
