package dao

/** The ERC-20 transfers' store (evm_token_transactions) under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias Erc20TransferDao = app.database.dao.TokenTransactionDao
