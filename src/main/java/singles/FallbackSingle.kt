package singles

/** RxJava's onErrorReturn Single under the name app.exchange.TransferDataFlatMapper imports it by. */
typealias FallbackSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
