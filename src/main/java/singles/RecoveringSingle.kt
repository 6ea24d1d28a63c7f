package singles

/** RxJava's onErrorReturn Single (source, the error's value, the fixed value) under the name app.wallet5.WalletHelper uses. */
typealias RecoveringSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
