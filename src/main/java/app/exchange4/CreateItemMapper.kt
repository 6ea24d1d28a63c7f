/*
 * Wraps a wallet's address, a fee result and a fee token into AmountItem.WithAddress, returned as
 * an already-completed Single.
 */
package app.exchange4

import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet10.Wallet
import functions.Function
import io.reactivex.rxjava3.core.Single
import quotes.AmountItem

class CreateItemMapper(
    val balance: CalculationResult<FeeAmount>,
    val token: Fee,
) : Function<Wallet, Single<AmountItem>> {
    override fun apply(info: Wallet): Single<AmountItem> = Single.just(
        AmountItem.WithAddress(
            balance,
            token,
            info.address,
        )
    )
}
