package relay

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** Relay helpers in the (source, name) form of app.rx.ObservableUtil, under the name app.gateway.PairTransformer imports. */
object CollectionUtils {
    /** The relay's current value, read once (ObservableUtil.firstValue). */
    @JvmStatic
    fun <T : Any> combine(source: Observable<T>, name: Any?): Single<T> = ObservableUtil.firstValue(source, name)
}
