package schedulers

import app.bundle.applyObservableSchedulers as applySchedulers
import io.reactivex.rxjava3.core.Observable

/** The app's IO/main-thread schedulers on [source], in the call form the swap files use (app.bundle.applyObservableSchedulers). */
fun <T : Any> applyObservableSchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()
