package app.rx.functions

import io.reactivex.rxjava3.functions.Action

/** Rx's shared steps under the names app.navigation.ActionDispatcher2 reads them by. */
object RxFunctions {
    /** The completion step of a model's action chain: nothing to do when its source completes (rxsupport.RxFunctions.NO_OP). */
    @JvmField
    val ActionMapper: Action = rxsupport.RxFunctions.NO_OP
}
