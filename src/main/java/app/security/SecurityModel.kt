package app.security

import com.jakewharton.rxrelay3.BehaviorRelay

/** The security screen's model; payment.RequestHandler's default kind reads its current state from [stateRelay]. */
class SecurityModel {
    /** Whether the app lock is on. */
    val stateRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
}
