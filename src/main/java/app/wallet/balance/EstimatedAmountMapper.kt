/*
 * Wraps an estimated amount in a one-item TON fee list that carries the wallet's fiat symbol,
 * price and name, its decimals and its short name.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.wallet10.Wallet as BaseWallet
import app.shimmer.CollectionUtils.wrapSingleton
import app.ton2.TonWallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class EstimatedAmountMapper(
    private val wallet: BaseWallet
) : Function<BigDecimal, List<Fee.TonFee>> {

    override fun apply(estimatedAmount: BigDecimal): List<Fee.TonFee> {
        // The wallet must be a TonWallet; once cast, the later reads use the smart-cast wallet.
        return wrapSingleton(
            Fee.TonFee(
                (wallet as TonWallet).fiatSymbol,
                wallet.fiatPrice,
                wallet.fiatName,
                wallet.decimals,
                estimatedAmount,
                wallet.shortName
            )
        )
    }
}
