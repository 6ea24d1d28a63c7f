package nn

/** DisposableHelper under the name this package's importers use (io.reactivex.rxjava3.internal.disposables.DisposableHelper). */
typealias DisposableHelper = io.reactivex.rxjava3.internal.disposables.DisposableHelper
