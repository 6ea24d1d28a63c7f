package flow

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import org.reactivestreams.Publisher

/**
 * A stream read as a Single (the Cardano token send of app.wallet.balance.TxRequestMapper): the first value of
 * [source], or an error when it ends empty. Read again on each subscription.
 */
class StreamAsSingle<T : Any>(private val source: Publisher<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = Flowable.fromPublisher(source).firstOrError().subscribe(observer)
}
