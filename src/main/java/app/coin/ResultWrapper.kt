package app.coin

import common.Optional
import io.reactivex.rxjava3.functions.Function
import app.transaction.DetailedTransaction

/**
 * Stateless adapter that wraps every transaction in a non-empty Optional.
 */
object ResultWrapper : Function<DetailedTransaction, Optional<DetailedTransaction>> {
    override fun apply(item: DetailedTransaction): Optional<DetailedTransaction> {
        return Optional(item)
    }
}
