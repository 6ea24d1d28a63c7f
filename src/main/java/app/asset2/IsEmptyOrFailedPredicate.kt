/*
 * Passes states that are SwapIdle or EmptyResult and rejects every other ConfigState.
 */
package app.asset2

import common.ConfigState
import io.reactivex.rxjava3.functions.Predicate

object IsEmptyOrFailedPredicate: Predicate<ConfigState<*>> {

    override fun test(it: ConfigState<*>): Boolean =
        it is ConfigState.SwapIdle || it is ConfigState.EmptyResult
}
