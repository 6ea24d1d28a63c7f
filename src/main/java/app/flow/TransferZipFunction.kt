package app.flow

import app.ripple.criteria.XrpTransferCriteria
import app.ripple.usecase.RippleTransferTransactionUseCase
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigInteger

/**
 * The XRP send of [criteria] once the account's balance (drops) covers the amount and the fee and still keeps the
 * base reserve; a send that would break into the reserve fails (app.text.CriteriaRouter).
 */
class TransferZipFunction(
    private val criteria: XrpTransferCriteria,
    private val useCase: RippleTransferTransactionUseCase,
) : BiFunction<BigInteger, BigInteger, XrpTransferCriteria> {
    override fun apply(balance: BigInteger, reserve: BigInteger): XrpTransferCriteria {
        val amount = criteria.sendAmount.scaleByPowerOfTen(criteria.sendWallet.decimals).toBigInteger()
        val left = balance - amount - criteria.fee.feeAmount
        if (left < reserve) throw IllegalArgumentException("The XRP account must keep its reserve")
        return criteria
    }
}
