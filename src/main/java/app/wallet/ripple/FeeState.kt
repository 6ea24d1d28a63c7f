package app.wallet.ripple

import java.math.BigDecimal

/**
 * Every state carries both currency names and both amounts, so a view can read them without
 * checking the subtype.
 */
sealed class FeeState(open val fiatShortname: String, open val xrpShortname: String, open val xrpAmount: BigDecimal, open val fiatAmount: BigDecimal) {

    /** The amount in fiat, the coin amount and their currency names, as the send screen's fee row reads them. */
    fun fiatValue(): BigDecimal = fiatAmount
    fun cryptoValue(): BigDecimal = xrpAmount
    fun cryptoHint(): String = xrpShortname
    fun fiatHint(): String = fiatShortname

    class EmptyFeeState(fiatShortname: String, xrpShortname: String, xrpAmount: BigDecimal, fiatAmount: BigDecimal): FeeState(fiatShortname, xrpShortname,xrpAmount, fiatAmount) {
        companion object {
            /**
             * Placeholder with empty names and zero amounts for use before any fee is known.
             */
            val EMPTY = EmptyFeeState("", "", BigDecimal.ZERO, BigDecimal.ZERO);
        }
    }
    data class FeeLoading(override val xrpAmount: BigDecimal, override val  fiatAmount: BigDecimal, val fiatSymbol: String, override val fiatShortname: String, override val xrpShortname: String): FeeState(fiatShortname, xrpShortname, xrpAmount, fiatAmount)
    /**
     * Only Loaded carries computed fees, in both fiat and XRP.
     */
    data class Loaded(override val xrpAmount: BigDecimal, override val  fiatAmount: BigDecimal, val fiatSymbol: String, override val fiatShortname: String, override val xrpShortname: String, val fiatFee: BigDecimal, val xrpFee: BigDecimal): FeeState(fiatShortname, xrpShortname, xrpAmount, fiatAmount) {
        /** The fee in the coin, and the coin's name. */
        val cryptoAmount: BigDecimal get() = xrpFee
        val cryptoSymbol: String get() = xrpShortname
    }
}
