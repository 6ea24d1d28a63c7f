package mapper

/** The stored ERC-20 transfers' mapper (app.mapping.TokenTransactionMapper, which the EVM gateway's provider hands in). */
typealias Erc20TransferMapper = app.mapping.TokenTransactionMapper
