/*
 * Wraps a fiat currency's symbol in an Optional for Rx map calls; INSTANCE is one stateless mapper
 * exposed as a Java static field.
 */
package app.inbox

import app.fiat.FiatCurrency
import app.util.Optional
import io.reactivex.rxjava3.functions.Function

class FiatSymbolOptionalMapper : Function<FiatCurrency, Optional<String>> {
    override fun apply(t: FiatCurrency): Optional<String> {
        return Optional(t.symbol)
    }

    companion object {
        @JvmField
        val INSTANCE = FiatSymbolOptionalMapper()
    }
}
