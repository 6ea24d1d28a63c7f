package app.functions

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's shared do-nothing callbacks, under the names the screen actions (app.cylevan.UiActionFunction) pass them by. */
object RxDefaults {
    val emptyAction: Action = Functions.EMPTY_ACTION
}
