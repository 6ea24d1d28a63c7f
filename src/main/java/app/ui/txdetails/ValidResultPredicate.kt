package app.ui.txdetails

import app.tasks2.Optional
import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets through only items marked valid.
 */
object ValidResultPredicate : Predicate<Optional<*>> {
    /**
     * Passes an Optional only when its valid flag is true.
     */
    override fun test(t: Optional<*>): Boolean = t.isPresent
}
