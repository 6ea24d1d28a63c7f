package app.summary

import app.asset4.AssetAppearance
import app.btc.wallet.BtcPaperWallet
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The Bitcoin wallet's summary that app.gateway.WalletSummaryMapper combines: the selected fiat
 * currency with the coin's price in it and its 24h change, the chain's block height, the balance
 * in the smallest unit and the coin's logos and appearance.
 */
data class WalletSummary5(
    val fiatName: String,
    val fiatSymbol: String,
    val fiatPrice: BigDecimal,
    val change24h: BigDecimal,
    val blockHeight: BigInteger,
    val balance: BigInteger,
    val lightLogo: String,
    val darkLogo: String,
    val appearance: AssetAppearance?,
) {
    /** The paper wallet these values describe (BtcPaperWallet's new-wallet defaults: Bitcoin, P2PKH, 8 decimals). */
    fun toPaperWallet(): BtcPaperWallet =
        BtcPaperWallet(fiatName, fiatSymbol, fiatPrice, change24h, blockHeight, balance, lightLogo, darkLogo, appearance)
}
