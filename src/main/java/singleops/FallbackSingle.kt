package singleops

/** RxJava's onErrorReturn Single under the name app.gateway.PairTransformer imports it by (as singles.FallbackSingle). */
typealias FallbackSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
