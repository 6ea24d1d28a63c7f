package app.exchange3

import app.asset4.Asset
import app.coin.CoinUtils
import app.fee4.FeeDetails
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * Generic over the payload type, so one model carries whichever Jalveno data shape the flow
 * uses.
 */
data class JalvenoExchangeProcessingModel
        <T : Any>(
    val status: ProcessingState,
    override val inputAmount: BigDecimal,
    override val sendSelected: Wallet,
    private val getSelected: Asset,
    val dataModel: T,
    val network: FeeDetails,
    val fiatSymbol: String,
) : CoinUtils(status, inputAmount, sendSelected, getSelected) {
    // The asset is kept private and exposed only through this override.
    override val selectedAsset: Asset get() = getSelected
}
