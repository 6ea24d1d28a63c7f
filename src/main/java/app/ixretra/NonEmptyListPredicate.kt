package app.ixretra

import common.ConfigState
import io.reactivex.rxjava3.functions.Predicate as ItemPredicate

/**
 * Passes only SwapReady results whose list is not empty
 */
object NonEmptyListPredicate : ItemPredicate<ConfigState<*>> {
    /**
     * Returns false for every non-SwapReady state, so casts after this filter hold.
     */
    override fun test(t: ConfigState<*>): Boolean {
        return (t is ConfigState.SwapReady<*>) && !(t.items as List<*>).isEmpty()
    }
}
