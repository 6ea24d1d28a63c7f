/*
 * Maps any Throwable to an EmptyResult carrying null and drops the error.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.Function
import common.ConfigState

object ErrorResultMapper : Function<Throwable, Any> {
    override fun apply(it: Throwable) = ConfigState.EmptyResult(null)
}
