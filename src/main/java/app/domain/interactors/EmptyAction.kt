package app.domain.interactors

import io.reactivex.rxjava3.functions.Action

/**
 * The completion handler of a stream whose completion needs nothing done (its errors go to the
 * error consumer beside it).
 */
class EmptyAction : Action {
    override fun run() {
    }
}
