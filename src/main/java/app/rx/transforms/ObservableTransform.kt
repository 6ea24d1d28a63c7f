package app.rx.transforms

/**
 * A stream's items each turned by a step into a Single, a stream or a value, under the name the paper wallet confirm
 * model (app.elneren.confirm.WpConfirmViewModel, the fee row's clicks) gives it: app.rx.operators.MappedObservable.
 */
typealias ObservableTransform<T> = app.rx.operators.MappedObservable<T>
