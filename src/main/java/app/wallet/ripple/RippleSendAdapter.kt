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
}
