/*
 * Takes the head of the credential list; on an empty list first() throws NoSuchElementException.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

object FirstItemMapper : Function<List<Credential>, Credential> {
    override fun apply(it: List<Credential>): Credential = it.first()
}
