/*
 * Returns the first list item as a UserProfile. updateLimit uses it to pick the profile whose
 * credential receives the limit.
 */
package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

class FirstFiatMapper : Function<List<*>, UserProfile> {
    override fun apply(limits: List<*>): UserProfile = limits.first() as UserProfile

    companion object {
        @JvmField
        val instance = FirstFiatMapper()
    }
}
