/*
 * Passes only SwapReady states, so a stream keeps just loaded results.
 */
package app.asset2

import common.ConfigState
import io.reactivex.rxjava3.functions.Predicate

object IsLoadedPredicate: Predicate<ConfigState<*>> {

    override fun test(it: ConfigState<*>): Boolean =
        it is ConfigState.SwapReady
}
