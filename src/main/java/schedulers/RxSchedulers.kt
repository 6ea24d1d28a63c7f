package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Where the mvvm screens' streams run (app.swap2.SwapViewModel): the work on the IO scheduler, the results on the main thread. */
object RxSchedulers {
    @JvmStatic
    fun <T : Any> subscribeOnIo(source: Observable<T>): Observable<T> = source.subscribeOn(Schedulers.io())

    @JvmStatic
    fun <T : Any> observeOnUi(source: Observable<T>): Observable<T> = source.observeOn(AndroidSchedulers.mainThread())

    /** [observeOnUi] under the name the jalveno swap model uses (app.jalveno.SwapViewModel). */
    @JvmStatic
    fun <T : Any> observeOnMain(source: Observable<T>): Observable<T> = observeOnUi(source)

    /** The same for a Single (app.media.LoadingViewFactory kind 1). */
    @JvmStatic
    fun <T : Any> subscribeOnIo(source: Single<T>): Single<T> = subscribeSingleOnIo(source)

    @JvmStatic
    fun <T : Any> observeOnMain(source: Single<T>): Single<T> = observeSingleOnUi(source)

    @JvmStatic
    fun <T : Any> subscribeSingleOnIo(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())

    @JvmStatic
    fun <T : Any> observeSingleOnUi(source: Single<T>): Single<T> = source.observeOn(AndroidSchedulers.mainThread())

    /** A Single's result on the main thread (app.ui.factory.ViewSupplier's feed load). */
    @JvmStatic
    fun <T : Any> observeOnUi(source: Single<T>): Single<T> = observeSingleOnUi(source)

    /** A Single's work on a background (IO) scheduler (app.ui.factory.ViewSupplier's feed load). */
    @JvmStatic
    fun <T : Any> subscribeOnWorker(source: Single<T>): Single<T> = subscribeSingleOnIo(source)

    // The same under the names the fee settings' save (app.cylevan.ActionMapper kind 1) applies them by.
    fun <T : Any> applyIo(source: Single<T>): Single<T> = subscribeSingleOnIo(source)
    fun <T : Any> applyMain(source: Single<T>): Single<T> = observeSingleOnUi(source)

    /** The work on the IO scheduler, the result on the main thread (app.wallet.AmountPolicy kind 7's wallet lookup). */
    @JvmStatic
    fun <T : Any> applySchedulers(source: Single<T>): Single<T> = observeSingleOnUi(subscribeSingleOnIo(source))

    /** The work on the IO scheduler and its results on the main thread (payment.RequestHandler kind 12). */
    @JvmStatic
    fun <T : Any> background(source: Observable<T>): Observable<T> = observeOnUi(subscribeOnIo(source))
}
