package singles

/** RxJava's zip of many Singles (the sources, the combiner of their values) under the name app.wallet5.WalletHelper kind 7 uses. */
typealias ZippedSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleZipIterable<T, R>
