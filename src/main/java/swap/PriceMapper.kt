/*
 * Builds a successful result from an asset price by handing it, with an already loaded EVM wallet,
 * to the given two-argument builder.
 */
package swap

import result.EvmResult
import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class PriceMapper<T>(
    private val builder: Function2<EvmWallet, BigDecimal, T>,
    private val walletResult: EvmResult<EvmWallet>
) : Function<BigDecimal, EvmResult.EvmSuccess<T>> {
    @Throws(Throwable::class)
    override fun apply(assetPrice: BigDecimal): EvmResult.EvmSuccess<T> {
        // The wallet result is cast to a success, so a failed wallet result makes apply throw
        // ClassCastException.
        return EvmResult.EvmSuccess(
            builder.invoke(
                (walletResult as EvmResult.EvmSuccess<EvmWallet>).value,
                assetPrice
            )
        )
    }
}
