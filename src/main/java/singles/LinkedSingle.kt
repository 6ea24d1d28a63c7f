package singles

/** RxJava's flatMap Single under the name app.flow.ChainFilter imports it by (source, then the mapper's Single). */
typealias LinkedSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
