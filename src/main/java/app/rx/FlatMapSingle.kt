package app.rx

/** RxJava's Single.flatMap operator (the source's value handed to a mapper whose Single gives the result), under the name the send router (app.text.CriteriaRouter) uses. */
typealias FlatMapSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
