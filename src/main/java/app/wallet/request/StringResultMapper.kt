package app.wallet.request

import app.common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps an Optional into String; any other held type throws.
 */
object StringResultMapper : Function<Optional<*>, String> {

    override fun apply(t: Optional<*>): String {
        return t.value as String
    }
}
