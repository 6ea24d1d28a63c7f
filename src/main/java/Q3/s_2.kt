package Q3

import io.reactivex.rxjava3.core.Single
import schedulers.RxSchedulers

/** The app's schedulers for a Single under their short names (app.ltc.address.TaskProvider kind 2): [o] works on the worker, [f] delivers on the UI thread. */
object s_2 {
    @JvmStatic
    fun <T : Any> f(source: Single<T>): Single<T> = RxSchedulers.observeOnUi(source)

    @JvmStatic
    fun <T : Any> o(source: Single<T>): Single<T> = RxSchedulers.subscribeOnWorker(source)
}
