package singles

/** The same flatMap of a Single as [MappedObservable] (WalletAddObserver names it so). */
typealias FlatMappedObservable<T> = MappedObservable<T>
