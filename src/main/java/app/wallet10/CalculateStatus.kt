package app.wallet10

import java.math.BigInteger

/** Outcome of a fee calculation; [amount] is the fee in the coin's smallest unit. A failure still carries the fee found. */
sealed class CalculateStatus(val amount: BigInteger) {
    /** The fee amount, in the call form doge.fee.TransactionBuilder reads it by. */
    fun amount(): BigInteger = amount

    data class CalculateStatusSuccess(val fee: BigInteger) : CalculateStatus(fee)

    data class CalculateStatusFailure(val fee: BigInteger) : CalculateStatus(fee)
}
