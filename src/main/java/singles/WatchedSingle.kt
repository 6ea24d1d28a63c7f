package singles

/** RxJava's doFinally Single (source, the action run when it ends or is disposed) under the name app.wallet5.WalletHelper kind 6 uses. */
typealias WatchedSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoFinally<T>
