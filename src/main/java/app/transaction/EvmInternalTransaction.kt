package app.transaction

import app.transaction3.EvmTransaction2

/**
 * An internal transfer of an EVM chain (a value moved by a contract call), as the first commit's
 * app.evm.data.saveInternalTransactions stores it: the history row that fetchInternalTransactions and
 * GetInternalTransactionsCoroutine make of it.
 */
typealias EvmInternalTransaction = EvmTransaction2
