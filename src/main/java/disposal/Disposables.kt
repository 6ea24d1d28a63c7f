package disposal

/** Disposables under the name this package's importers use (subscriptions.Disposables). */
typealias Disposables = subscriptions.Disposables
