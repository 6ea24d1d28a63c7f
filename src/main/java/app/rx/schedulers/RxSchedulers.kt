package app.rx.schedulers

/** RxSchedulers under the name this package's importers use (schedulers.RxSchedulers). */
typealias RxSchedulers = schedulers.RxSchedulers
