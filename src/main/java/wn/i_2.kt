package wn

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's doOnSuccess under its short name (app.exchange.ui.WalletFlowMapper kind 1): [consumer] sees [source]'s value, which goes on unchanged. */
fun <T : Any> i_2(source: Single<T>, consumer: Consumer<in T>): Single<T> = source.doOnSuccess(consumer)
