package reactive

/** RxJava's flatMap operator over a Single, under the name app.bits.CompositeHandler builds it by. */
typealias HandledSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
