package observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/**
 * A stream read as a Single (the send pipeline of app.wallet.balance.TxRequestMapper): the first value
 * of [source] (a relay's current one), or an error when it ends empty. Read again on each subscription.
 */
class ObservableAsSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = Observable.wrap(source).firstOrError().subscribe(observer)
}
