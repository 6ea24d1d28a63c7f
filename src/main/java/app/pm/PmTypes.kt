package app.pm

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.DiffStrategy
import me.dmdev.rxpm.State

/** A state of a presentation model, under the name the wallet confirm model types its states by (app.elneren.confirm.WpConfirmViewModel). */
typealias MutableFeeState = State<Any>

/** An action of a presentation model holding any value (the wallet confirm model's clicks). */
typealias PmAction = Action<Any>

/** A command of a presentation model holding any value (the wallet confirm model's dismiss). */
typealias PmCommand = Command<Any>

/** How the wallet confirm model's states compare values. */
object FeeStateDefaults {
    /** A new value is passed on only when it differs (equals) from the last one. */
    @JvmField
    val DEFAULT = DiffStrategy.EQUALITY
}
