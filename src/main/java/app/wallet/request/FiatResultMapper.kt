package app.wallet.request

import app.common.Optional
import app.state2.FiatAmount
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps an Optional into FiatAmount; a mismatched type throws ClassCastException.
 */
object FiatResultMapper : Function<Optional<*>, FiatAmount> {

    override fun apply(t: Optional<*>): FiatAmount {
        return t.value as FiatAmount
    }
}
