package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Reads a relay, subject or state as a stream. Callers pass the source twice (the second argument
 * is the same source under its checked name), so only the first is used.
 */
object ObservableUtil {
    /** The source as a plain stream: its current value (if any) and every later one. */
    @JvmStatic fun <T : Any> toObservable(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    /** A Single passed the same way (a send screen's read-once props, app.rx3.AmountProps) is handed on as it is. */
    @JvmStatic fun <T : Any> toObservable(source: Single<T>, name: Any?): Single<T> = source
    @JvmStatic fun <T : Any> asObservable(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> combine(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> zip(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> from(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> create(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> of(source: Observable<T>, name: Any?): Observable<T> = source.hide()

    /** Only the values that differ from the one before. */
    @JvmStatic fun <T : Any> observeDistinct(source: Observable<T>, name: Any?): Observable<T> = source.distinctUntilChanged()

    /** The source's first value (its current one, for a relay that holds one); an error if it ends empty. */
    @JvmStatic fun <T : Any> firstValue(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()

    /** The relay's values, its latest first (app.wallet5.WalletHelper's last kind reads the current selection so). */
    @JvmStatic fun <T : Any> latestValue(source: Observable<T>, name: Any?): Observable<T> = source.hide()
    @JvmStatic fun <T : Any> firstOrError(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()
    @JvmStatic fun <T : Any> first(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()
    @JvmStatic fun <T : Any> firstOf(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()
    @JvmStatic fun <T : Any> toSingle(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()
}
