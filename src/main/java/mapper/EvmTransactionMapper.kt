package mapper

/** The helper the EVM gateway's provider hands in at this place (app.mapping.OptionalModuleUtils); the gateway calls none of it. */
typealias EvmTransactionMapper = app.mapping.OptionalModuleUtils
