package singles

/** RxJava's onErrorResumeNext Single under the name app.flow.ChainFilter imports it by (source, then the error handler's Single). */
typealias GuardedSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<T>
