package app.wallet10

import app.fee4.FeeDetails
import java.math.BigDecimal

/**
 * Empty holds no value. NotEnoughBalance keeps only the balance and no fee.
 */
sealed class AmountValue {

    data class Balance(
            val amount: BigDecimal,
            val fee: FeeDetails
    ) : AmountValue()

    data class NotEnoughBalance(
            val balance: BigDecimal
    ) : AmountValue()

    object Empty : AmountValue()

    /** The send-all calculator's names (app.text.SendAllAmountCalculator) for the cases above. */
    companion object {
        /** A sendable [amount] with the fee it leaves room for: [Balance]. */
        fun Amount(amount: BigDecimal, feeDetails: FeeDetails): AmountValue = Balance(amount, feeDetails)

        /** Nothing left to send once the fee is paid: [NotEnoughBalance]. */
        fun Zero(balance: BigDecimal): AmountValue = NotEnoughBalance(balance)

        /** No send-all amount for this wallet: [Empty]. */
        val Unavailable: AmountValue get() = Empty
    }
}
