package app.gateway

import io.reactivex.rxjava3.functions.Predicate

internal class NonEmptyListPredicate : Predicate<List<*>> {

    /**
     * Lets empty list emissions be filtered out.
     */
    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }

    companion object {
        val instance = NonEmptyListPredicate()
    }
}
