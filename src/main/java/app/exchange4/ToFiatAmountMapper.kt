/*
 * Converts typed text to a fiat Quote for the current wallet; empty text yields a Quote of empty
 * strings and zeros without converting.
 */
package app.exchange4

import app.bundle.parseDecimalOrZero
import app.wallet.sync.ConversionDirection
import functions.Function
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import quotes.Quote

class ToFiatAmountMapper(
    val viewModel: AmountSendPresenter,
) : Function<String, Single<Quote>> {
    override fun apply(text: String) = if (text.isEmpty()) Single.just(Quote("", "", BigDecimal.ZERO, BigDecimal.ZERO)) else {
        val amount = text.parseDecimalOrZero()

        // Here the converted fiat fills the first and third Quote slots and the typed amount the
        // second and fourth; a failed conversion yields zero fiat.
        viewModel.balanceUseCase
            .convert(
                amount,
                viewModel.sendStore.currentWallet,
                ConversionDirection.TO_FIAT,
            ).onErrorReturn { BigDecimal.ZERO }
            .map { fiat -> Quote(fiat.toPlainString(), amount.toPlainString(), fiat, amount) }
    }
}
