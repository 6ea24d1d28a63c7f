/*
 * Maps a profile list to its first element and throws NoSuchElementException when it is empty.
 */
package app.cardano

import db.UserProfile
import reactive.functions.Function

internal object ListFirstMapperE : Function<List<UserProfile>, UserProfile> {
    override fun apply(value: List<UserProfile>): UserProfile = value.first()
}
