package livedata

/** SingleLiveEvent under the name this package's importers use (base.SingleLiveEvent). */
typealias SingleLiveEvent<T> = base.SingleLiveEvent<T>
