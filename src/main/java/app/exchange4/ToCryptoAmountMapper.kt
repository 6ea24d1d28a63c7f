/*
 * Converts typed text to a crypto Quote for the current wallet; empty text yields a Quote of empty
 * strings and zeros without converting.
 */
package app.exchange4

import app.bundle.parseDecimalOrZero
import app.wallet.sync.ConversionDirection
import functions.Function
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import quotes.Quote

class ToCryptoAmountMapper(
    val viewModel: AmountSendPresenter,
) : Function<String, Single<Quote>> {
    override fun apply(text: String) =
        if (text.isEmpty()) Single.just(Quote("", "", BigDecimal.ZERO, BigDecimal.ZERO))
        else {
            val amount = text.parseDecimalOrZero()

            // The typed amount fills the first and third Quote slots and the converted value the
            // second and fourth; a failed conversion yields zero, and toPlainString keeps both
            // strings free of exponent notation.
            viewModel.balanceUseCase
                .convert(
                    amount,
                    viewModel.sendStore.currentWallet,
                    ConversionDirection.TO_CRYPTO,
                ).onErrorReturn { BigDecimal.ZERO }
                .map { crypto -> Quote(amount.toPlainString(), crypto.toPlainString(), amount, crypto) }
        }
}
