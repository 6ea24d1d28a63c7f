package fees

import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.math.BigInteger

/** A node's gas price in wei as gwei, the unit an EVM fee range is shown in (tx.WalletTransactionHelper kind 13). */
class FeeRangeMapper : Function<BigInteger, BigDecimal> {
    override fun apply(wei: BigInteger): BigDecimal = BigDecimal(wei).movePointLeft(9).stripTrailingZeros()

    companion object {
        @JvmField
        val INSTANCE = FeeRangeMapper()
    }
}
