package domain

/** A native-coin transaction of an EVM chain, as the history shows it. */
typealias EvmTransaction = app.transaction3.EvmTransaction2
