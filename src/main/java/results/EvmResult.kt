package results

/** EvmResult under the name this package's importers use (result.EvmResult). */
typealias EvmResult<T> = result.EvmResult<T>
