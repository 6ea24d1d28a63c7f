package evmmapper

/** The stored transactions' mapper under the name the EVM gateway's provider injects (app.mapping.AssetMapper). */
typealias DbEvmTransactionMapper = app.mapping.AssetMapper
