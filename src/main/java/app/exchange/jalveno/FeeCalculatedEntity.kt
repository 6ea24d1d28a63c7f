package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Calculated fee with its symbol; feePrice is nullable and is paired with the fiat symbol.
 */
data class FeeCalculatedEntity(
        val fee: BigDecimal,
        val feePrice: BigDecimal?,
        val feeSymbol: String,
        val fiatSymbol: String,
        /** The wallet the fee is paid from (the swap's send goes from it: app.jalveno.SwapViewModel.TransferSender); empty when not known. */
        val walletId: String = ""
) {
    /** The fee's coin code, amount and fiat value, as a swap's details fee row formats them (app.jalveno.SwapActionHandler kind 12). */
    val code: String get() = feeSymbol
    val value: BigDecimal get() = fee
    val fiatValue: BigDecimal? get() = feePrice
}
