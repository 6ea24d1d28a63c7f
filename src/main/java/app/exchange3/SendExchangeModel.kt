package app.exchange3

import app.asset4.Asset
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Groups everything needed to submit a send as one immutable value.
 */
data class SendExchangeModel(
    val sendWallet: Wallet,
    val getAsset: Asset,
    val address: String,
    val amount: BigDecimal,
    val slippage: Double,
) {
    /** The asset received, under the name the quote request (swap.SwapTransactionMapper) reads. */
    val asset: Asset get() = getAsset
}
