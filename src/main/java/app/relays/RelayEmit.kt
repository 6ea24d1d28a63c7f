package app.relays

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/** Hands [value] to a relay (app.asset2.AssetSelectionConsumer, app.wallet.ripple.WalletStateCombiner). */
fun <T : Any> Consumer<T>.emit(value: T) = accept(value)

/** The relay as a read-only stream (app.wallet.litecoin.MultiplexHandler, app.wallet.ripple.WalletStateCombiner). */
fun <T : Any> Observable<T>.asObservable(): Observable<T> = hide()
