package singles

/** RxJava's doOnSuccess Single (source, the consumer of its value) under the name app.wallet5.WalletHelper kind 6 uses. */
typealias PeekSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
