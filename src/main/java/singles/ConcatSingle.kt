package singles

/** RxJava's onErrorReturn Single (as operators.ConcatSingle) under the name app.assets.rx.WalletAddObserver imports it by. */
typealias ConcatSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
