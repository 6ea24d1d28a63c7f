/*
 * Wraps each DetailedTransaction in an Optional, for use as a mapping function object.
 */
package app.coin

import app.common.Optional
import app.functions.Function
import app.transaction.DetailedTransaction

object ResultWrapper : Function<DetailedTransaction, Optional<DetailedTransaction>> {
    override fun apply(item: DetailedTransaction): Optional<DetailedTransaction> {
        return Optional(item)
    }
}
