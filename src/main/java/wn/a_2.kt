package wn

/** RxJava's SingleCreate under its short name (app.di2.ViewModelBinder's sync mode). */
typealias a_2<T> = io.reactivex.rxjava3.internal.operators.single.SingleCreate<T>
