/*
 * Passes a value only when it is Boolean true; other types throw.
 */
package app.bundle

import io.reactivex.rxjava3.functions.Predicate

object IsTrue : Predicate<Any> {
    override fun test(it: Any) = it as Boolean
}
