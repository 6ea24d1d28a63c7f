package app.rx

import io.reactivex.rxjava3.functions.Action

/** The defaults of a model's action chains (app.ui.factory.FragmentCallback kinds 5 and 6). */
object RxDefaults {
    /** The completion step: nothing to do when the source completes. */
    @JvmField
    val defaultHandler: Action = rxsupport.RxFunctions.NO_OP
}
