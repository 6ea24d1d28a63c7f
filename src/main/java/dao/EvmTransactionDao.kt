package dao

/** The native-coin transactions' store (evm_transactions) under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias EvmTransactionDao = app.database.dao.TransactionTypeDao
