package app.gateway

import db.UserProfile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class UserLimitsLoader(val repository: GateLimitRepository) : Function<Any, Flowable<List<*>>> {
    override fun apply(value: Any): Flowable<List<*>> {
        val profile = value as UserProfile
        // Switches to the limits stored for this profile's credential (failedAttempts holds its id_credential).
        @Suppress("UNCHECKED_CAST")
        return repository.limitDao.observeById(profile.failedAttempts) as Flowable<List<*>>
    }
}
