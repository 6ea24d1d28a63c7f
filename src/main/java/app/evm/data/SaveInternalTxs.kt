/*
 * Converts internal EVM transactions into BlockTransaction rows stamped with the current wallet
 * id, then stores the whole list with one insertAll call.
 */
package app.evm.data

import app.transaction.EvmInternalTransaction
import app.wallet.model.BlockTransaction

internal suspend fun EvmDataGateway.saveInternalTransactions(
    txs: List<EvmInternalTransaction>
) {
    // Read once before mapping, so every row in this batch carries the same wallet id.
    val chainId = keySource.currentWalletId()

    val transactions = txs.map { tx ->
        BlockTransaction(
            walletId = chainId,
            coinName = "",
            date = tx.date,
            hash = tx.hash,
            from = tx.from,
            to = tx.to,
            value = tx.value,
            valueUsd = "",
            rawTransaction = tx.rawTransaction,
            logData = "",
            addressId = tx.addressId,
            gasLimit = tx.gasLimit,
            gasPrice = tx.type.code,
            exchangeId = tx.exchangeId
        )
    }

    chainSource.insertAll(transactions)
}
