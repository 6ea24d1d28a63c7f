package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The items of [source], each handed to [onNext] (a Consumer or a one-argument function) as it passes, a presentation
 * model's action chain; [onComplete] (an Action or a no-argument function) runs when [source] completes.
 */
class ObservableAction(
    private val source: ObservableSource<*>,
    private val onNext: Any,
    private val onComplete: Any?
) : Observable<Any>() {

    /** With a Consumer of any item, so that a generic consumer (the fee screen's FlagForwarder) gets its type from here. */
    constructor(source: ObservableSource<*>, onNext: Consumer<Any>, onComplete: Any?) : this(source, onNext as Any, onComplete)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(source as ObservableSource<Any>)
            .doOnNext { item ->
                when (onNext) {
                    is Consumer<*> -> (onNext as Consumer<Any>).accept(item)
                    is Function1<*, *> -> (onNext as (Any) -> Any?).invoke(item)
                }
            }
            .doOnComplete {
                when (onComplete) {
                    is Action -> onComplete.run()
                    is Function0<*> -> onComplete.invoke()
                }
            }
            .subscribe(observer)
    }
}
