/*
 * Maps a list of user profiles to the first profile's userId; an empty list throws.
 */
package app.gateway

import db.UserProfile

object FirstItemFieldMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(t: Any): Any {
        val models = t as List<*>
        return (models.first() as UserProfile).userId
    }
}
