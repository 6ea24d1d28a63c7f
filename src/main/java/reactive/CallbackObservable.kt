package reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes every item of [source] on as it is and hands each new subscription to [onSubscribe] first, so its owner
 * can keep the subscription to dispose it later (app.factory.WalletStateManager.stateFlow, whose timer's items are
 * only signals: the item type [T] is the one its caller declares).
 */
class CallbackObservable<T : Any>(
    private val source: ObservableSource<out Any>,
    private val onSubscribe: Consumer<in Disposable>,
) : Observable<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) {
        wrap(source).doOnSubscribe(onSubscribe).subscribe(observer as Observer<Any>)
    }
}
