/*
 * Takes the seed bytes of the first user profile; an empty list throws NoSuchElementException.
 */
package app.gateway

import io.reactivex.rxjava3.functions.Function
import db.UserProfile

object PayloadExtractor : Function<List<UserProfile>, ByteArray> {
    override fun apply(t: List<UserProfile>): ByteArray = t.first().seed.bytes
}
