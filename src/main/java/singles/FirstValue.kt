package singles

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The relay's current (first) value, under the name the swap files import (app.rx.ObservableUtil.firstValue). */
fun <T : Any> firstValue(source: Observable<T>, name: Any?): Single<T> = ObservableUtil.firstValue(source, name)
