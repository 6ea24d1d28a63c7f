package app.rx.functions

import io.reactivex.rxjava3.functions.Action

/** Rx's shared no-op callbacks under the names the merged dispatchers read them by. */
object Functions {
    /** The completion step of an action chain that does nothing when its source completes (ObservableAction's onComplete). */
    @JvmField
    val identityMapper: Action = Action { }
}
