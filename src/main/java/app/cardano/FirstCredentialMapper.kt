/*
 * Returns the list's first credential, and throws NoSuchElementException when the list is empty.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

object FirstCredentialMapper : Function<List<Credential>, Credential> {
    override fun apply(it: List<Credential>): Credential = it.first()
}
