package app.tables

/** PackedTables' name for BlockCipherCore (the 32 base-point lookup rows, built the same by either constructor). */
typealias EvmDataGateway = BlockCipherCore
