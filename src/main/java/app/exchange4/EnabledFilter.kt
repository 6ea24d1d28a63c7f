/*
 * Rx predicate passing only Optionals whose enabled flag is true.
 */
package app.exchange4

import common.Optional
import io.reactivex.rxjava3.functions.Predicate as ItemPredicate

object EnabledFilter : ItemPredicate<Optional<*>> {
    override fun test(t: Optional<*>) = t.enabled
}
