package app.exchange3

import app.asset4.Asset
import app.coin.CoinUtils
import app.exchange.jalveno.QuoteAmountEntity
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Holds the quote entity in place of the generic payload used by the Jalveno model.
 */
data class DexExchangeProcessingModel(
    val status: ProcessingState,
    override val inputAmount: BigDecimal,
    override val sendSelected: Wallet,
    private val getSelected: Asset,
    val quote: QuoteAmountEntity,
) : CoinUtils(status, inputAmount, sendSelected, getSelected) {
    override val selectedAsset: Asset get() = getSelected
}
