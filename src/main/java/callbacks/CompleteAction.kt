package callbacks

import io.reactivex.rxjava3.functions.Action

/** The completion callback of a subscription whose completion needs no handling. */
class CompleteAction : Action {
    override fun run() {}
}
