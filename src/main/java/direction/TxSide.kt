package direction

/**
 * Which leg of a cross-chain swap a transaction is: app.swap2.SwapMapper loads the source leg's
 * transaction for [SOURCE] (ordinal 1) and the target leg's for [TARGET] (ordinal 2); [NONE] has no
 * transaction to load.
 */
enum class TxSide { NONE, SOURCE, TARGET }
