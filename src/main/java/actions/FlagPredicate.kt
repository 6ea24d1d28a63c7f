/*
 * Passes only optionals whose flag is set, whatever value they hold.
 */
package actions

import common.Optional
import io.reactivex.rxjava3.functions.Predicate

internal object FlagPredicate : Predicate<Optional<*>> {
    override fun test(item: Optional<*>) = item.flag
}
