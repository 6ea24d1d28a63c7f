package app.rx

import io.reactivex.rxjava3.core.Observable

/**
 * A state read as a stream, as app.media.DeferredBuilder kind 1 calls it (the source passed twice, the second under
 * its checked name): [ObservableUtil.combine].
 */
fun <T : Any> combine(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.combine(source, name)
