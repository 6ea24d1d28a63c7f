package rn

/** RxJava's CompletableFromSingle under its short name (swap.ReceiveExchangeInteractor): completes when the Single succeeds, fails with its error. */
typealias j_2<T> = io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle<T>
