package app.rx

/** RxJava's Single.onErrorReturn operator (the source's value, or the one the function gives for its error), under the name app.text.CriteriaRouter uses. */
typealias FallbackSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
