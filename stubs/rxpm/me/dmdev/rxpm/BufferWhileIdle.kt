// Stand-in for RxPM's bufferWhileIdle operator (me.dmdev.rxpm, which no registry serves): how a command holds its
// values while the view is away (app.di2.TransactionFeeMapper kind 1 is RxPM's Command). While [isIdle] last said
// true (and before it says anything), values are kept, the last [bufferSize] of them (all when null), and emitted in
// order once it says false; while it says false they pass straight through.
package me.dmdev.rxpm

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

fun <T : Any> Observable<T>.bufferWhileIdle(isIdle: Observable<Boolean>, bufferSize: Int? = null): Observable<T> {
    val source = this
    return Observable.create { emitter ->
        val lock = Any()
        val buffer = ArrayDeque<T>()
        var idle = true
        val subscriptions = CompositeDisposable()
        emitter.setDisposable(subscriptions)
        subscriptions.add(isIdle.subscribe({ nowIdle ->
            synchronized(lock) {
                idle = nowIdle
                if (!nowIdle) while (buffer.isNotEmpty()) emitter.onNext(buffer.removeFirst())
            }
        }, emitter::tryOnError))
        subscriptions.add(source.subscribe({ value ->
            synchronized(lock) {
                if (!idle) {
                    emitter.onNext(value)
                } else {
                    buffer.addLast(value)
                    if (bufferSize != null && buffer.size > bufferSize) buffer.removeFirst()
                }
            }
        }, emitter::tryOnError, emitter::onComplete))
    }
}
