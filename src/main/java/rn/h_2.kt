package rn

/** RxJava's CompletableFromCallable under its short name (app.di2.ViewModelBinder mode 1). */
typealias h_2 = io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
