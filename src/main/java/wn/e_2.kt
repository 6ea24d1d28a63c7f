package wn

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally

/**
 * RxJava's SingleDoFinally under its short name (app.ltc.address.TaskProvider kind 2): [onFinally] runs once the Single
 * succeeds, fails or is disposed; [m] subscribes with a success and an error consumer (Single.subscribe).
 */
class e_2<T : Any>(private val source: SingleSource<T>, private val onFinally: Action) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = SingleDoFinally(source, onFinally).subscribe(observer)

    fun m(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable = subscribe(onSuccess, onError)
}
