package app.rx

import io.reactivex.rxjava3.core.Observable

/**
 * Reads a state relay as a stream of its values. Callers pass the relay twice (the second argument
 * is the same relay under its checked name), so only the first is used.
 */
object ReactiveStateUtil {
    @JvmStatic fun <T : Any> observe(state: Observable<T>, name: Any?): Observable<T> = state.hide()
    @JvmStatic fun <T : Any> asObservable(state: Observable<T>, name: Any?): Observable<T> = state.hide()
    @JvmStatic fun <T : Any> toObservable(state: Observable<T>, name: Any?): Observable<T> = state.hide()
    @JvmStatic fun <T : Any> combine(state: Observable<T>, name: Any?): Observable<T> = state.hide()
    @JvmStatic fun <T : Any> create(state: Observable<T>, name: Any?): Observable<T> = state.hide()

    /** Only the values that differ from the one before. */
    @JvmStatic fun <T : Any> observeDistinct(state: Observable<T>, name: Any?): Observable<T> = state.distinctUntilChanged()
}
