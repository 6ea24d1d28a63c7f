package state

/** LoadState under the name this package's importers use (loading.LoadState). */
typealias LoadState<T> = loading.LoadState<T>
