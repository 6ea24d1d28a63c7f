/*
 * Kind 0 takes the first list item as a UserProfile, and any other kind unwraps an Optional
 * holding a String. An empty list throws NoSuchElementException and an empty Optional throws
 * NullPointerException.
 */
package app.gateway

import common.Optional
import db.UserProfile
import io.reactivex.rxjava3.functions.Function

class ResultUnwrapper(
    val kind: Int,
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> (value as List<*>).first() as UserProfile
        else -> (value as Optional<*>).value!! as String
    }

    companion object {
        @JvmField
        val FIRST_ITEM = ResultUnwrapper(0)

        @JvmField
        val VALUE_STRING = ResultUnwrapper(1)
    }
}
