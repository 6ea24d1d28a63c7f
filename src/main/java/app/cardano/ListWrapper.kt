/*
 * Wraps the list's first transaction in an Optional; an empty list gives an empty Optional instead
 * of throwing.
 */
package app.cardano

import app.model.AdaTransaction
import app.domain.interactors.Optional
import io.reactivex.rxjava3.functions.Function as Function1

object ListWrapper : Function1<List<AdaTransaction>, Optional<AdaTransaction>> {
    override fun apply(it: List<AdaTransaction>): Optional<AdaTransaction> {
        return Optional(it.firstOrNull())
    }

}
