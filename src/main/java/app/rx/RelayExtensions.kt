package app.rx

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.State

/** Reading a model's state once. */
object RelayExtensions {
    /** The state's current (or first) value, then the stream ends; [owner] names the state's holder as the first commit passes it. */
    @JvmStatic
    fun <T : Any> takeFirst(state: State<T>, @Suppress("UNUSED_PARAMETER") owner: Any?): Observable<T> = state.observable.take(1)
}
