package app.relays

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/** Hands [value] to a relay (app.asset2.AssetSelectionConsumer, app.wallet.ripple.WalletStateCombiner). */
fun <T : Any> Consumer<T>.emit(value: T) = accept(value)

/** The relay as a read-only stream (app.wallet.litecoin.MultiplexHandler, app.wallet.ripple.WalletStateCombiner). */
fun <T : Any> Observable<T>.asObservable(): Observable<T> = hide()

/** Hands [value] to a relay (app.wallet.litecoin.MultiplexHandler kind 16, the selected asset). */
fun <T : Any> Consumer<T>.acceptValue(value: T) = accept(value)

/** Hands the whole list [values] to a relay of lists (app.wallet.litecoin.MultiplexHandler kind 16, the alerts). */
fun <T : Any> Consumer<List<T>>.acceptAll(values: List<T>) = accept(values)
