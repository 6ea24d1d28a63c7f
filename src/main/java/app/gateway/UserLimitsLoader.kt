package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.functions.Function

class UserLimitsLoader(val repository: GateLimitRepository) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val profile = value as UserProfile
        // Switches to the limits stored for this profile's user id.
        return repository.limitDao.observeLimits(profile.userId)
    }
}
