/*
 * Maps each FiatCurrency emission to its code string.
 */
package app.wallet.mapping

import fiat.FiatCurrency
import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<FiatCurrency, String> {
    override fun apply(t: FiatCurrency): String = t.code
}
