/*
 * Rx filter that passes only Optionals holding a value, letting FeePresenter skip empty data
 * addresses.
 */
package app.fee

import common.Optional as OptionalValue
import io.reactivex.rxjava3.functions.Predicate

class NonNullPredicate : Predicate<OptionalValue<*>> {
    override fun test(it: OptionalValue<*>): Boolean {
        return it.value != null
    }

    companion object {
        val instance = NonNullPredicate()
    }
}
