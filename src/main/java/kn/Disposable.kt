package kn

/** Disposable under the name this package's importers use (io.reactivex.rxjava3.disposables.Disposable). */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
