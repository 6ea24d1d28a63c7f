/*
 * Returns the first list item as a UserProfile, and throws on an empty list. observeLimits uses it
 * to pick the profile whose limits are followed.
 */
package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

class FirstCredentialMapper : Function<List<*>, UserProfile> {
    override fun apply(credentials: List<*>): UserProfile = credentials.first() as UserProfile

    companion object {
        @JvmField
        val instance = FirstCredentialMapper()
    }
}
