package kn

/** Disposable under the name this package's importers use (io.reactivex.rxjava3.disposables.Disposable). */
typealias c_2 = io.reactivex.rxjava3.disposables.Disposable
