package app.exchange3

import app.asset4.Asset
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * When isSendAll is true, input is meant as the whole sendWallet balance.
 */
data class ExchangeDetailsInput(
    val sendWallet: Wallet,
    val getAsset: Asset,
    val input: BigDecimal,
    val isSendAll: Boolean,
) {
    /** The wallet, asset and amount under the names the DEX details model (app.balance3.ExchangeDetailsDexPm) reads. */
    val fromWallet: Wallet get() = sendWallet
    val toAsset: Asset get() = getAsset
    val amount: BigDecimal get() = input
}
