package app.model

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import java.math.BigDecimal

/**
 * The answer of a send-all request on the amount form (app.exchange4.SendModelConsumer): the wallet's [balance], the
 * fee's estimate for sending it all ([state]), and what the form shows: the amount to send (in the coin and in fiat),
 * the same with a note, an error text, or that the coin can't send all from this form.
 */
sealed class SendModel(val balance: BigDecimal, val state: CalculationResult<FeeAmount>) {

    /** The whole balance less the fee: [cryptoAmount] in the coin, [fiatAmount] in the fiat currency. */
    class Amount(
        balance: BigDecimal,
        state: CalculationResult<FeeAmount>,
        val cryptoAmount: BigDecimal,
        val fiatAmount: BigDecimal,
    ) : SendModel(balance, state)

    /** As [Amount], with a note under the form. */
    class AmountWithMessage(
        balance: BigDecimal,
        state: CalculationResult<FeeAmount>,
        val cryptoAmount: BigDecimal,
        val fiatAmount: BigDecimal,
    ) : SendModel(balance, state)

    /** Nothing can be sent; [value] fills the error text. */
    class ErrorMessage(balance: BigDecimal, state: CalculationResult<FeeAmount>, val value: String) : SendModel(balance, state)

    /** The coin can't send all from this form (the ADA send-all alert). */
    class Unsupported(balance: BigDecimal, state: CalculationResult<FeeAmount>) : SendModel(balance, state)
}
