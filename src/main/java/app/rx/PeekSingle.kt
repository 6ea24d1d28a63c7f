package app.rx

/** A Single that runs a consumer on its value and passes it on (RxJava's SingleDoOnSuccess). */
typealias PeekSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
