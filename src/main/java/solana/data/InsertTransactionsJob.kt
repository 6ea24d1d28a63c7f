/*
 * Turns a batch of in-memory transactions into database entities tagged with the current
 * credential id, then passes them all to the transaction DAO in one call.
 */
package solana.data

import app.transaction4.IntegerAmountTransaction
import solana.SolanaTransactionEntity

internal class InsertTransactionsJob(
    private val gateway: SolanaDataGateway,
    private val rawTransactions: List<IntegerAmountTransaction>
) {
    suspend fun run() {
        val walletId = gateway.credentialDao.getIdCredential()
        val mapper = gateway.mapper
        // Each entity keeps the transaction's own walletId as its last field, and 0L fills the
        // slot before it.
        val entities = rawTransactions.map { tx ->
            SolanaTransactionEntity(
                walletId,
                tx.hash,
                tx.value,
                tx.date,
                tx.addressFrom,
                tx.addressTo,
                tx.fee,
                tx.confirmations,
                tx.type.code,
                0L,
                tx.walletId
            )
        }
        gateway.solanaTransactionDao.replaceTransactions(ArrayList(entities))
    }
}
