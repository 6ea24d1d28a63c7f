package schedulers

/** Schedulers under the name this package's importers use (io.reactivex.rxjava3.schedulers.Schedulers). */
typealias Schedulers = io.reactivex.rxjava3.schedulers.Schedulers
