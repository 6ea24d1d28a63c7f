package app.evm.data

import app.transaction2.TransactionMapper

/** What the history flow (CombinedTransactionFlow) reads of the EVM gateway that builds it: the transactions' mapper. */
interface CoinMapperSource {
    val coinMapper: TransactionMapper
}
