/*
 * Takes the first profile's failedAttempts; an empty list makes first() throw.
 */
package currency

import io.reactivex.rxjava3.functions.Function
import db.UserProfile

object FirstItemMapper : Function<List<UserProfile>, Int> {
    override fun apply(profiles: List<UserProfile>): Int = profiles.first().failedAttempts
}
