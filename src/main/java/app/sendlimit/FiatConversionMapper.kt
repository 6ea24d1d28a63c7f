/*
 * Converts a fiat send limit into USD and stores it as the SEND limit. Callers pass the entered
 * amount at construction and the current fiat currency on apply.
 */
package app.sendlimit

import app.alerts2.Amount
import app.api3.ContractRepository
import app.currency.FiatCurrency
import app.functional.Function
import io.noone.androidwallet.ui.settings.limits.UpdateSendLimitUseCase as ViewModelProviderImpl
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.math.RoundingMode

class FiatConversionMapper(
    private val amount: BigDecimal,
    private val converter: ViewModelProviderImpl
) : Function<FiatCurrency, Single<Unit>> {

    override fun apply(currentFiatCurrency: FiatCurrency): Single<Unit> {

        // Divides by the rate: 150 with rate 1.5 gives 100. The result keeps amount's scale,
        // rounding half-even, and a zero rate throws ArithmeticException.
        val amountInUsd = amount.divide(currentFiatCurrency.rate, RoundingMode.HALF_EVEN)

        val amountUsd = Amount(Amount.FeeType.SEND, amountInUsd)

        // The limit is saved through the converter's store cast to ContractRepository. A completed
        // save becomes Unit.
        return (converter.store as ContractRepository).updateLimit(amountUsd).toSingleDefault(Unit)
    }

}
