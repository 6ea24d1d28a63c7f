package observables

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/** The relay or subject as a stream, under the name the swap files import (app.rx.ObservableUtil.observe). */
fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.observe(source, name)
