package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The items of [source], each handed to [onNext] as it passes (a presentation model's action chain), and [onComplete]
 * run when [source] completes.
 */
class ObservableAction<T : Any>(
    private val source: ObservableSource<T>,
    private val onNext: Consumer<in T>,
    private val onComplete: Action
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) =
        wrap(source).doOnNext(onNext).doOnComplete(onComplete).subscribe(observer)
}
