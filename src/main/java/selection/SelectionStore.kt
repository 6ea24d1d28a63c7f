package selection

import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional

/** The item last picked in a list (app.analytics.CallbackAdapter kind 9 puts each pick here); an empty Optional before any pick. */
class SelectionStore {
    val relay: BehaviorRelay<Optional<Any>> = BehaviorRelay.createDefault(Optional(null))
}
