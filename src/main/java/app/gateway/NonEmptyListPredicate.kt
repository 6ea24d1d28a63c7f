package app.gateway

import io.reactivex.rxjava3.functions.Predicate

internal class NonEmptyListPredicate : Predicate<List<*>> {

    /**
     * Lets empty list emissions be filtered out.
     */
    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }

    companion object : Predicate<List<*>> {
        val instance = NonEmptyListPredicate()

        /** The companion stands for the predicate where the class is named as a value (AvailableCryptoOperationGateway). */
        override fun test(t: List<*>): Boolean = instance.test(t)
    }
}
