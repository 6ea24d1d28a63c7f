package app.notifications

import com.jakewharton.rxrelay3.BehaviorRelay

/** The notifications screen's model; payment.RequestHandler kind 13 reads the current value its [store] holds. */
class NotificationsModel(val store: Store) {
    /** Whether notifications are on, as the screen last showed it. */
    class Store {
        val relay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    }
}
