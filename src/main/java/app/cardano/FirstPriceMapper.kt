/*
 * Yields the first credential in the list; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

object FirstPriceMapper : Function<List<Credential>, Credential> {
    override fun apply(it: List<Credential>): Credential = it.first()
}
