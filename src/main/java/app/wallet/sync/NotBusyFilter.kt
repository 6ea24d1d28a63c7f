/*
 * Lets through only fee results that are no longer loading and drops those still in progress.
 */
package app.wallet.sync

import app.data.result.PartialFeeResult as FeeState
import io.reactivex.rxjava3.functions.Predicate

object NotBusyFilter : Predicate<FeeState<*>> {
    override fun test(it: FeeState<*>): Boolean = !it.isLoading
}
