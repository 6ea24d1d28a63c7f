package vn

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** [source] with a step on subscribe and one on dispose (RxJava's doOnLifecycle), under the short name app.home.MultiActionFunction calls. */
fun <T : Any> j_2(source: Observable<T>, onSubscribe: Consumer<in Disposable>, onDispose: Action): Observable<T> =
    source.doOnLifecycle(onSubscribe, onDispose)
