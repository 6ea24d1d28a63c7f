/*
 * Maps a profile list to its first element and throws when it is empty.
 */
package app.cardano

import db.UserProfile
import reactive.functions.Function

internal object ListFirstMapperA : Function<List<UserProfile>, UserProfile> {
    override fun apply(b: List<UserProfile>): UserProfile = b.first()
}
