package relays

import me.dmdev.rxpm.Action

/** Hands a value to a presentation model's action, as the screens' Java click listeners do (actions.DeleteClickListener). */
object BindingHelper {
    @JvmStatic
    fun <T : Any> emit(action: Action<T>, value: T) = action.accept(value)
}
