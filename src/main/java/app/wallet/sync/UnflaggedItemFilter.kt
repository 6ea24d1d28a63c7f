/*
 * Rx predicate that keeps fee states that are not flagged and drops flagged ones; UNFLAGGED is one
 * shared instance.
 */
package app.wallet.sync

import fee.FeeState
import io.reactivex.rxjava3.functions.Predicate

class UnflaggedItemFilter<T : Any> : Predicate<FeeState> {
    override fun test(t: FeeState): Boolean {
        return !t.flagged
    }

    companion object {
        val UNFLAGGED = UnflaggedItemFilter<Any>()
    }
}
