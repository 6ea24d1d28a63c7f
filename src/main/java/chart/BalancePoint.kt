package chart

import java.math.BigDecimal

/**
 * One point of the wallets' balance history (AccountRepository.getBalanceChanges, app.tasks.SignInIntentHandler kind 2):
 * the balance at [time] (seconds since the epoch), in the fiat currency named by [fiatCode] and shown with [fiatSymbol].
 */
data class BalancePoint(
    val balance: BigDecimal,
    val fiatCode: String,
    val fiatSymbol: String,
    val time: Long,
) {
    /** The point under the names the chart's mapper (app.errors.LtcTransferMapper kind 1) reads it by. */
    val value: BigDecimal get() = balance
    val currencySign: String get() = fiatSymbol
    val timestamp: Long get() = time
}
