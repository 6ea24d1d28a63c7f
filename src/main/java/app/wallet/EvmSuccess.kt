package app.wallet

/** EvmSuccess under the name this package's importers use (result.EvmResult.EvmSuccess). */
typealias EvmSuccess<T> = result.EvmResult.EvmSuccess<T>
