/*
 * Turns the given EvmTransaction2 items into PendingTransaction records and hands them to the
 * gateway's asset source, which replaces the stored transactions for chainId.
 */
package app.evm.data

import app.transaction3.EvmTransaction2
import app.wallet.model.PendingTransaction

class InsertTransactionsCoroutine(
    private val gateway: EvmDataGateway,
    private val chainId: Long?,
    private val transactions: List<EvmTransaction2>
) {
    suspend fun insert() {
        // Read once before mapping, so every record gets this same value as its decimals field.
        val balanceCheck = gateway.keySource.getIdCredential()
        // Each record keeps its transaction's chainId in createdAt and its type's code as status.
        val domainTransactions = transactions.map { independent ->
            PendingTransaction(
                transactionHash = independent.hash,
                decimals = balanceCheck,
                value = independent.value,
                input = independent.input,
                timestamp = independent.date,
                addressFrom = independent.addressFrom,
                addressTo = independent.addressTo,
                fee = independent.fee,
                rawTx = independent.rawTx,
                confirmations = independent.confirmations,
                status = independent.type.code,
                nonce = independent.nonce,
                walletId = independent.walletId,
                createdAt = independent.chainId
            )
        }

        // The !! throws NullPointerException when assetSource is null, so nothing is replaced.
        gateway.assetSource!!.replaceTransactions(
            chainId,
            ArrayList(domainTransactions)
        )
    }
}
