package app.rx

/** RxJava's Single.onErrorReturn operator (as singles.FallbackSingle), under the name the send router (app.text.CriteriaRouter) uses. */
typealias FallbackSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn<T>
