/*
 * Lets through only fee states whose enabled flag is set.
 */
package app.gateway

import app.fees.FeeState
import io.reactivex.rxjava3.functions.Predicate

object SuccessFilter : Predicate<FeeState> {

    override fun test(t: FeeState): Boolean {
        return t.enabled
    }
}
