package relays

import me.dmdev.rxpm.Action
import me.dmdev.rxpm.bindTo as bindStream

/** Hands a value to a presentation model's action, as the screens' Java click listeners do (actions.DeleteClickListener). */
object BindingHelper {
    @JvmStatic
    fun <T : Any> emit(action: Action<T>, value: T) = action.accept(value)

    /** The same, value first (the PIN check's biometric callbacks). */
    @JvmStatic
    fun <T : Any> passTo(value: T, action: Action<T>) = action.accept(value)

    /** Binds a stream to an action (rxpm's `observable bindTo action`; the send-confirm sheet's confirm button). */
    @JvmStatic
    fun <T : Any> bindTo(observable: io.reactivex.rxjava3.core.Observable<out T>, action: Action<in T>) = observable.bindStream(action)
}
