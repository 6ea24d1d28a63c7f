package app.evm.data

import app.transaction3.EvmTransaction2
import app.wallet.model.PendingTransaction

/**
 * Converts wallet transactions into pending records and replaces the stored set for a chain.
 */
class InsertTransactionsCoroutine(
    private val gateway: EvmDataGateway,
    private val chainId: Long?,
    private val transactions: List<EvmTransaction2>
) {
    suspend fun insert() {
        // One balance check value is shared by every record written in this call.
        val balanceCheck = gateway.keySource.balanceCheck()
        val domainTransactions = transactions.map { independent ->
            PendingTransaction(
                hash = independent.hash,
                balanceCheck = balanceCheck,
                value = independent.value,
                input = independent.input,
                date = independent.date,
                addressFrom = independent.from,
                addressTo = independent.to,
                fee = independent.fee,
                rawTx = independent.rawTx,
                confirmations = independent.confirmations,
                type = independent.type.value,
                nonce = independent.nonce,
                walletId = independent.walletId,
                chainId = independent.chainId
            )
        }

        // Replaces rather than appends, so transactions not in this list are dropped for the
        // chain; an empty list clears it.
        gateway.assetSource.replaceTransactions(
            chainId,
            domainTransactions
        )
    }
}
