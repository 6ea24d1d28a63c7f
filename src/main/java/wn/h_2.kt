package wn

/** RxJava's SingleDoOnSuccess under its short name (app.ltc.address.TaskProvider kind 2). */
typealias h_2<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
