/*
 * Picks the first credential of the list; an empty list throws NoSuchElementException.
 */
package app.cardano

import db.UserProfile as Credential
import io.reactivex.rxjava3.functions.Function

object FirstAssetMapper : Function<List<Credential>, Credential> {
    override fun apply(it: List<Credential>): Credential = it.first()
}
