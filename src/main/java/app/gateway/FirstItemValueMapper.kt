/*
 * Returns the userId of the first profile in a list; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.gateway

import db.UserProfile
import app.functions.Function

// Mapper for extracting first item's userId
class FirstItemValueMapper<T, R> : Function<List<UserProfile>, String> {
    override fun apply(list: List<UserProfile>): String = list.first().userId

    companion object {
        @JvmField
        val INSTANCE = FirstItemValueMapper<Any, Any>()
    }
}
