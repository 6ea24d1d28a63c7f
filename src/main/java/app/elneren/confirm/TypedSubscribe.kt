package app.elneren.confirm

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/*
 * The confirm model's streams come out of the dispatching steps untyped (Observable<Any>); each handler takes the type
 * its step hands on. These hand every item to the handler as that type, as the compiled code does.
 */

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Observable<*>.subscribe(onNext: Consumer<T>): Disposable =
    (this as Observable<Any>).subscribe { onNext.accept(it as T) }

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Observable<*>.subscribe(onNext: Consumer<T>, onError: Consumer<in Throwable>): Disposable =
    (this as Observable<Any>).subscribe({ onNext.accept(it as T) }, onError)
