package app.flow

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/** A screen's binding helpers under the names the replacement sheet (app.cylevan.CyleVanDialog) calls: RxPM's bindTo. */

/** Feeds a view's events (clicks) into the model's action while the screen is bound. */
fun <T : Any> bindFlow(source: Observable<out T>, action: Action<in T>) = source bindTo action

/** Hands each value of the model's state to the view while the screen is bound. */
fun <T : Any> bindValue(state: State<T>, consumer: (T) -> Unit) = state bindTo consumer

/** Hands each of the model's one-off commands to the view while the screen is bound. */
fun <T : Any> bindCommand(command: Command<T>, consumer: (T) -> Unit) = command bindTo consumer

/** Hands a value to the model's action. */
fun <T : Any> sendValue(action: Action<T>, value: T) = action.accept(value)

/**
 * Feeds [value] into the model's action on the sheet's own dialog-level event, a back press while the screen is
 * shown, so leaving the sheet goes through the same action as its close buttons (app.cylevan.CyleVanDialog).
 */
fun <T : Any> androidx.fragment.app.Fragment.bindEvent(value: T, action: Action<T>) {
    val dialog = (this as? androidx.fragment.app.DialogFragment)?.dialog as? androidx.activity.ComponentDialog
    val dispatcher = dialog?.onBackPressedDispatcher ?: requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action.accept(value)
    })
}
