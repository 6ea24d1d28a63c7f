package app.wallet.ripple

import app.crypto4.DerivationKey
import app.ripple.usecase.RippleTransferTransactionUseCase
import common.Optional
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.functions.Function9
import ripple.RippleWallet

/**
 * Adapts the nine argument lambda shape to the factory's buildPayment.
 */
class RippleSendAdapter(private val receiver: RippleTransferTransactionUseCase.TransactionFactory) :
    Function9<String, DerivationKey, BigInteger, BigInteger, RippleWallet, BigDecimal, String, Long, Optional<Long>, Any> {
    override fun invoke(
        p1: String,
        p2: DerivationKey,
        p3: BigInteger,
        p4: BigInteger,
        p5: RippleWallet,
        p6: BigDecimal,
        p7: String,
        p8: Long,
        p9: Optional<Long>
    ): Any {
        // The arguments are passed in the same order. Any reordering here would silently swap
        // same-typed values, such as the two BigIntegers.
        return receiver.buildPayment(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            p9
        ) as Any
    }

    /** A transaction of the account's history, as the account's state carries them (app.bundle.CombineLatestFunction); no line reads its fields. */
    class TxRecord

    /** The account's state from its nine reads, in the order app.bundle.CombineLatestFunction combines them. */
    data class AdapterState(
        val first: BigInteger,
        val second: BigDecimal,
        val third: BigInteger,
        val fourth: BigDecimal,
        val records: List<TxRecord>,
        val sixth: BigInteger,
        val seventh: Int,
        val eighth: Int,
        val ninth: Long,
    )

    /** The state of the nine reads (app.bundle.CombineLatestFunction zips them through FunctionHolder into this). */
    fun state(
        first: BigInteger, second: BigDecimal, third: BigInteger, fourth: BigDecimal, records: List<TxRecord>,
        sixth: BigInteger, seventh: Int, eighth: Int, ninth: Long,
    ): AdapterState = AdapterState(first, second, third, fourth, records, sixth, seventh, eighth, ninth)
}
