package app.sim

import com.jakewharton.rxrelay3.BehaviorRelay

/** The lock screen: [unlockingState] holds the time (ms) the lock ends at. */
class SimPresenter {
    val unlockingState: BehaviorRelay<Long> = BehaviorRelay.create()
}
