/*
 * Unwraps an Optional that must hold a Fee; an empty one throws at the `!!`.
 */
package app.cylevan

import app.alerts2.Fee
import app.core.Optional
import io.reactivex.rxjava3.functions.Function

internal object FeeOptionExtractor : Function<Optional<*>, Fee> {
    override fun apply(t: Optional<*>): Fee =
        t.value!! as Fee
}
