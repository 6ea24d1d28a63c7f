package doge.gateway

import app.doge.entity.DbDogeTransactionEntity
import app.transaction.TransactionDto

/**
 * Maps a `List<TransactionDto>` into `List<DbDogeTransactionEntity>` tagged
 * with the current credential id and stores them with one bulk DAO call.
 */
suspend fun DogeGateway.insertTransactions(transactions: List<TransactionDto>) {
    // One credential id is read before mapping, so every row in the batch carries the same id.
    val credentialId = credentialDao.getIdCredential()
    val entities = transactions.map { it: TransactionDto ->
        DbDogeTransactionEntity(
            it.hash,
            credentialId,
            it.addressType.toString(),
            it.value,
            it.date,
            it.addressFrom,
            it.addressTo,
            it.fee,
            it.confirmations,
            it.type.code,
            it.walletId
        )
    }
    // An empty input list still reaches the DAO as a single call with no rows.
    dogeTransactionDao.insertTransactions(ArrayList(entities))
}
