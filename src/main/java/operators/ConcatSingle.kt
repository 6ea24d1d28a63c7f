package operators

/** RxJava's Single.onErrorReturn operator (its value, or the fallback [valueSupplier] gives for the error), under its obfuscated name. */
typealias ConcatSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
