/*
 * Returns the first profile of a list; an empty list throws NoSuchElementException.
 */
package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

object FirstElementMapper : Function<List<UserProfile>, UserProfile> {

    override fun apply(list: List<UserProfile>) = list.first()

}
