package app.list

import com.jakewharton.rxrelay3.BehaviorRelay

/** A list screen's model: [state] holds what the list shows; app.fee.FeeScreenBinder kind 3 turns its load errors into an error state with an empty title. */
open class ListPm {
    val state: BehaviorRelay<Any> = BehaviorRelay.create()
}
