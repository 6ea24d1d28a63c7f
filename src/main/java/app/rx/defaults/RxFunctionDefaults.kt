package app.rx.defaults

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's shared do-nothing steps, under the names the screens' hooked streams pass them by (app.elneren.confirm.WpConfirmViewModel). */
object RxFunctionDefaults {
    /** The step run when a hooked stream ends: nothing. */
    @JvmField
    val DEFAULT_HANDLER: Action = Functions.EMPTY_ACTION
}
