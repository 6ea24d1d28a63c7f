package operations

/** The actions the details list offers for an asset: send/receive, buying it, swapping it. */
data class AvailableOperations(val isAvailableForSend: Boolean, val isAvailableForBuy: Boolean, val isAvailableForSwap: Boolean) {
    /** The two balance-row actions under the names the wallet details list (app.wallet.details.CombineFlow) reads,
     *  in BalanceItem.Data's order: buying, then swapping. */
    val isSecondaryEnabled: Boolean get() = isAvailableForBuy
    val isPrimaryEnabled: Boolean get() = isAvailableForSwap
}
