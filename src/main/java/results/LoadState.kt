package results

/** LoadState under the name this package's importers use (common.LoadState). */
typealias LoadState<T> = common.LoadState<T>
