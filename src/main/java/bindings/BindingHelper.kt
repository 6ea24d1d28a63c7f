package bindings

import me.dmdev.rxpm.Action

/** Hands a value to a presentation model's action from the fee rows' Java listeners (app.fee.ClickListener, AmountTextWatcher). */
object BindingHelper {
    @JvmStatic
    fun <T : Any> update(action: Action<T>, value: T) = action.accept(value)
}
