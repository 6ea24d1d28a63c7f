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
}
