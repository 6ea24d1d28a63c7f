package app.bundle

import io.reactivex.rxjava3.core.Observable

/** [source] observed on the main thread, in the call form tx.WalletTransactionHelper kind 11 uses. */
fun <T : Any> observeOnMainObservable(source: Observable<T>): Observable<T> = source.observeOnMainObservable()
