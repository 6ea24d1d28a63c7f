package app.observable

/** The first value an observable gives, as a Single (app.flowable.FirstOrErrorSingle). */
typealias FirstElementSource<T> = app.flowable.FirstOrErrorSingle<T>
