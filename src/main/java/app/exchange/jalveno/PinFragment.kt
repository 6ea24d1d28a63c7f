package app.exchange.jalveno

import java.math.BigDecimal

/**
 * One exchange option of a pair in OptionsEntity: its kind (DEX, floating or fixed rate), the amount it gives and
 * the provider's estimate for it ([asset]: its network fee and amount limits, which app.exchange.FeeAmountCombiner reports).
 */
data class PinFragment(
    val type: AssetType,
    val amountTo: BigDecimal?,
    val asset: FeeEstimate,
    /** The amount the offer sends (the amount asked for). */
    val amountFrom: BigDecimal?,
    /** The service's quote (its answer's id and expiry, app.sybevia.PriceDetailsResponse): a fixed rate is ordered with it. */
    val quoteId: String? = null,
    val expiredAt: Long? = null,
) {
    /** The option as the exchange submit report reads its rate (app.exchange.ui.WalletFlowMapper): its kind and amounts. */
    val rate: PinFragment get() = this
    val rateType: AssetType get() = type
    val amountValue: BigDecimal? get() = amountTo
}
