/*
 * Wraps a list's first element in an Optional; an empty list gives Optional(null).
 */
package app.mainscreen

import app.utils.domain.Optional
import io.reactivex.rxjava3.functions.Function

object TransactionsWrapMapper : Function<List<*>, Optional<*>> {
    override fun apply(input: List<*>): Optional<*> {
        return Optional(input.firstOrNull())
    }
}
