package relays

import me.dmdev.rxpm.Action

/** Hands a value to a presentation model's action, as the screens' Java click listeners do (actions.DeleteClickListener). */
object BindingHelper {
    @JvmStatic
    fun <T : Any> emit(action: Action<T>, value: T) = action.accept(value)

    /** The same, value first (the PIN check's biometric callbacks). */
    @JvmStatic
    fun <T : Any> passTo(value: T, action: Action<T>) = action.accept(value)
}
